package app.launcher

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import dralalio.launcher.dialog.BaseDialogController as DialogController
import dralalio.launcher.dialog.ItemPickerActions as DialogManager
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/*
 * What the options sheet's rows (ItemDetailsDialog) and their taps (DetailsClickHandler) use, in
 * the form those callers take. The first part is the sheet's own; the actions after it are those of
 * rows that the sheet shows for other items than apps (usage statistics, package refresh, launch,
 * widgets, the shortcut pop-up, the most-used and media lists); DetailsController makes none of those
 * rows for an app.
 */

/** The app item of the launcher model under the name the sheet uses. */
typealias ShortcutInfo = AppPackageInfo

/** A pinned shortcut of the launcher model under the name the sheet uses. */
typealias LauncherShortcut = ShortcutItem

/** A Sesame shortcut that is not pinned yet (as SesameItem), under the name the sheet uses. */
typealias AppFolderInfo = SesameActionItem

/** Where the pro screen is opened from, under the name the licence check uses. */
typealias SaveResult = PurchaseSource

/** The item's title: its label. */
val ItemInfo.title: String
    get() = label

/** The item's package and profile. */
val ItemInfo.key: PackageUser
    get() = itemKey

/** The favourites feed's items. */
fun FavoritesRepository.favoriteEntries(): List<ItemInfo> = feed().getSnapshot()

/** Whether the pro licence is active. */
fun LicenseManager.isUnlocked(): Boolean = isProActive()

/** Whether the pro upgrade can be bought. */
fun LicenseManager.isUpgradeAvailable(): Boolean = isPurchaseAvailable()

/** Opens the pro screen: the licence check's prompt. */
fun BillingManager.show(view: View?, source: PurchaseSource) = openProActivity(view, source)

fun AppWidgetManager.getProviderInfo(appWidgetId: Int): AppWidgetProviderInfo? = getAppWidgetInfo(appWidgetId)

/** Whether the shortcut is kept in a feed (favourites or a pop-up). */
fun ShortcutItem.isFromFeeds(): Boolean = KoinJavaComponent.get<FavoritesRepository>(FavoritesRepository::class.java).canHideFromAppList(this)

fun ShortcutItem.isInAppList(): Boolean = isShownInAppList

/** A popup menu opened from another item's menu, whose item is [item]. */
interface PopupMenuParent : PopupMenuView {
    val item: ItemInfo
}

/** The floating button's menu, whose sheet shows the button's rows (30-32); the large FAB's long press opens it (FabMenu). */
interface NiagaraMenu : PopupMenuView

/** The platform's widget feature flags (API 28). */
object Versions {
    @JvmField
    val hasWidgetFeatures = android.os.Build.VERSION.SDK_INT >= 28
}

/** Whether the shortcut's pop-up, icon and name can be edited. */
object ShortcutSupport {
    fun isSupported(item: ShortcutItem): Boolean = item.shortcutType == 0
}

/** Shows the dialog that [build] makes, over the current one. */
object BaseDialogController {
    @JvmStatic
    fun show(dialogController: DialogManager, build: (Any?) -> Any?) =
        DialogManager.Defaults.getSelectionDefault(dialogController, build)
}

// The actions of the other rows.

fun FavoritesRepository.muBlacklist(): MutableCollection<ItemInfo> = FeedList(mostUsedBlacklist)
fun FavoritesRepository.checkableList(): MutableCollection<ItemInfo> = FeedList(deviceList)
fun FavoritesRepository.primaryCollection(): Feed = fabTap
fun FavoritesRepository.secondaryCollection(): Feed = fabSwipe

class HomeDeps(val source: FavoritesRepository, val widgetManager: AppWidgetManager, val iconProvider: IconCache)
interface WidgetHostState { var resizeRequested: Boolean }
fun ItemInfo.launch(appLauncher: ClickEvent, bounds: android.graphics.Rect, options: Bundle) = startItem(appLauncher, null, null, options)
object AnimationsHelper { fun getOptions(view: View): Bundle = LaunchOptions.makeBundle(view) }
fun DialogManager.open(dialog: DialogModel, priority: DialogPriority?) = setSelection(dialog, priority)

/** A tapped row's work, run in the sheet's scope. */
abstract class DetailsJob(val controller: DetailsController) : suspend (CoroutineScope) -> Unit
/**
 * A pinned shortcut's Edit pop-up row: the tree holds no pop-up editor for the item, so the row only
 * closes the sheet (README, "Options sheet").
 */
class EditPopUpJob(controller: DetailsController, item: ItemInfo) : DetailsJob(controller) {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/**
 * A reconfigurable home widget's Edit row: the launcher's AppWidgetHost starts the provider's
 * configure activity for the widget's id again, as the widget's add path does (WidgetManager).
 */
class WidgetEditJob(controller: DetailsController) : DetailsJob(controller) {
    override suspend fun invoke(scope: CoroutineScope) {
        val widget = controller.item as? WidgetInfo ?: return
        KoinJavaComponent.get<Toolbar>(Toolbar::class.java).createWidget(widget.appWidgetId)
    }
}

/** A home widget's Add widget row: the widget picker, as the home widget options' row opens it (PageManager). */
class WidgetAddJob(controller: DetailsController) : DetailsJob(controller) {
    override suspend fun invoke(scope: CoroutineScope) =
        KoinJavaComponent.get<PageManager>(PageManager::class.java).addWidget(false)
}

/**
 * The shortcut's app list rows: Add to app list shows it among the apps (and may take it out of
 * the favourites), Remove from app list hides it again or deletes it (ShortcutController).
 */
class ShortcutListJob(controller: DetailsController, private val row: ActionItem) : DetailsJob(controller) {
    override suspend fun invoke(scope: CoroutineScope) {
        KoinJavaComponent.get<ShortcutController>(ShortcutController::class.java)
            .addShortcut(controller.item, row.action == ActionId.SHORTCUT_PIN_AND_ADD_TO_APP_LIST)
    }
}
