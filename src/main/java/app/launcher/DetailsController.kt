package app.launcher

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.R
import dralalio.launcher.dialog.ItemPickerActions as DialogManager
import kotlinx.coroutines.CoroutineScope

/**
 * The options sheet's side of an item's actions: it makes the sheet's rows for [item] (the item of
 * the home screen's popup menu) and holds what DetailsClickHandler's actions use.
 */
class DetailsController(
    val dialog: ItemDetailsDialog,
    iconSettings: IconSettings,
    val host: DetailsHost,
    val homeScreen: HomeScreen,
    val expandList: () -> Unit,
    launcherState: LauncherState,
    appsRepository: LauncherRepository,
    shortcutsRepository: ShortcutProvider,
    widgetManager: AppWidgetManager,
    iconProvider: IconCache,
    val appLauncher: ClickEvent,
    val dialogController: DialogManager,
    proFeatures: LicenseManager,
    billingManager: BillingManager,
    feedsRepository: FavoritesRepository,
    val eventBus: EventBus,
    val preferences: SharedPreferences,
    val scope: CoroutineScope,
    val context: Context,
    val lists: FavoritesRepository,
    val userSerials: UserProfiles,
    val packageTaskDeps: PackageTaskDeps,
    val licenseState: LicenseManager,
    val widgetDialogDeps: WidgetDialogDeps,
    gestureSettings: GestureHandler,
    notificationAccess: NotificationListenerRef,
    searchIndex: SearchIndex,
    backupStore: Archive,
    themeSettings: ThemeStore,
    private val actionFactory: ActionFactory
) {
    val popupMenu: PopupMenuView = host.popupMenu
    val item: ItemInfo = popupMenu.currentItem()

    /** The pro screen row's texts and its tap (the billing manager's purchase button). */
    val billingLazy: Lazy<ProButton> = lazy { ProButton(billingManager, billingManager.getPurchaseButton(true, PurchaseSource.DETAILS)) }

    /** Asks for the upgrade where a pro feature is tapped without the licence. */
    val upgradePrompt: BillingManager = billingManager

    /** The row that shows the rows kept behind it. */
    val expandedDivider: Lazy<ActionItem> = lazy { createAction(ActionId.EXPAND) }

    fun createAction(action: ActionId): ActionItem =
        actionFactory.create(action, ICONS[action] ?: R.drawable.ic_more_24dp, TITLES[action] ?: 0)

    /** A row of [action] for [target], which is another item than the sheet's own (a pop-up's parent). */
    fun createItemAction(action: ActionId, target: ItemInfo): ActionItem =
        createAction(action).apply { infoText = target.label }

    /**
     * The rows of an app: its shortcuts (the sheet's model read them; each starts when tapped),
     * then its options (Hide, or Unhide for a hidden app); those kept behind the expand row come last.
     */
    fun addShortcutActions(item: ItemInfo, list: MutableList<ActionItem>) {
        if (item !is AppPackageInfo) return
        val shortcuts = host.shortcuts
        if (shortcuts.isNotEmpty()) {
            for (shortcut in shortcuts) list += ActionItem(shortcut, SuggestionBase.Default, ActionItemClickCallback(appLauncher, dialog))
            list += ActionItem(ActionId.SHORTCUTS_DIVIDER, Clock.current(), 3)
        }
        list += createAction(if (lists.feed().contains(item)) ActionId.FAVORITES_EDIT else ActionId.FAVORITES_ADD)
        list += createAction(ActionId.APP_INFO)
        list += createAction(ActionId.STORE_PAGE)
        list += createAction(if (lists.blacklist().contains(item)) ActionId.BLACKLIST_REMOVE else ActionId.BLACKLIST_ADD)
        list += createAction(ActionId.UNINSTALL)
        list += createAction(ActionId.EDIT_ICON_OR_NAME)
    }

    /** The pro screen row: the purchase button's texts, and its tap opens the pro screen. */
    class ProButton(private val billingManager: BillingManager, button: BillingManager.PurchaseButtonData) {
        val title: CharSequence = button.primaryText
        val subtitle: CharSequence? = button.secondaryText
        val purchaseFlow: ProButton get() = this

        fun open(view: android.view.View) = billingManager.openProActivity(view, PurchaseSource.DETAILS)
    }

    companion object {
        private val ICONS = mapOf(
            ActionId.FAVORITES_ADD to R.drawable.ic_add_24dp, ActionId.FAVORITES_EDIT to R.drawable.ic_edit_24dp,
            ActionId.APP_INFO to R.drawable.ic_info_24dp, ActionId.STORE_PAGE to R.drawable.ic_store_24dp,
            ActionId.BLACKLIST_ADD to R.drawable.ic_hide_24dp, ActionId.BLACKLIST_REMOVE to R.drawable.ic_hide_24dp,
            ActionId.UNINSTALL to R.drawable.ic_delete_24dp,
            ActionId.SHORTCUT_PIN_AND_ADD_TO_FAVORITES to R.drawable.ic_add_24dp,
            ActionId.EDIT_ICON_OR_NAME to R.drawable.ic_edit_24dp, ActionId.LAUNCHER_SETTINGS to R.drawable.ic_settings_24dp,
            ActionId.WIDGET_ADD to R.drawable.ic_add_24dp, ActionId.WIDGET_REMOVE to R.drawable.ic_delete_24dp,
            ActionId.EDIT_ICON_OR_NAME_PROMINENT to R.drawable.ic_edit_24dp, ActionId.SHORTCUT_PIN_AND_ADD_TO_APP_LIST to R.drawable.ic_add_24dp,
            ActionId.SHORTCUT_REMOVE_FROM_APP_LIST to R.drawable.ic_hide_24dp, ActionId.SHORTCUT_REMOVE_FROM_FEEDS to R.drawable.ic_delete_24dp)
        private val TITLES = mapOf(
            ActionId.FAVORITES_ADD to R.string.app_options_add_to_favorites, ActionId.FAVORITES_EDIT to R.string.app_options_edit_favorites,
            ActionId.APP_INFO to R.string.app_options_app_info, ActionId.STORE_PAGE to R.string.app_options_store_page,
            ActionId.BLACKLIST_ADD to R.string.app_options_hide, ActionId.BLACKLIST_REMOVE to R.string.app_options_unhide,
            ActionId.UNINSTALL to R.string.app_options_uninstall,
            ActionId.EDIT_ICON_OR_NAME to R.string.app_options_edit_icon_or_name, ActionId.EXPAND to R.string.app_options_more,
            ActionId.LAUNCHER_SETTINGS to R.string.app_options_launcher_settings,
            ActionId.WIDGET_RESIZE to R.string.widget_options_resize, ActionId.WIDGET_MOVE_AND_RESIZE to R.string.widget_options_move_and_resize,
            ActionId.WIDGET_EDIT to R.string.widget_options_edit, ActionId.WIDGET_FILL_SCREEN to R.string.widget_options_fill_screen,
            ActionId.WIDGET_REPLACE_CLOCK to R.string.widget_options_replace_clock, ActionId.WIDGET_ADD to R.string.pref_custom_widget_add,
            ActionId.WIDGET_REMOVE to R.string.widget_options_remove,
            ActionId.EDIT_ICON_OR_NAME_PROMINENT to R.string.app_options_edit_icon_or_name,
            ActionId.EDIT_POP_UP_PROMINENT to R.string.app_options_edit_pop_up, ActionId.EDIT_PARENT_POP_UP to R.string.app_options_edit_pop_up,
            ActionId.SHORTCUT_PIN_AND_ADD_TO_APP_LIST to R.string.app_options_shortcut_add,
            ActionId.SHORTCUT_PIN_AND_ADD_TO_FAVORITES to R.string.app_options_add_to_favorites,
            ActionId.SHORTCUT_REMOVE_FROM_APP_LIST to R.string.app_options_app_list_blacklist_add_shortcut,
            ActionId.SHORTCUT_REMOVE_FROM_FEEDS to R.string.app_options_remove_from_favorites)
    }
}
