/*
 * Gathers what an item's options sheet needs from the Koin registry into one object. Most
 * properties are looked up as it is built, in declaration order; several are composed from earlier
 * ones, and a few are looked up lazily.
 */
package app.launcher

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.dialog.ItemPickerActions as DialogManager
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent

/** What the options sheet (ItemDetailsDialog) hands to its controller, taken from the registry as the sheet opens. */
class ProfileDeps {
    /**
     * Declared first because widgetManager, actionFactory, themeProvider and userProfile below
     * read it; initializers run top to bottom, so a reader moved above it would see it unset.
     */
    val context: Context = get()
    val launcherState: LauncherState = get()
    val appsRepository: LauncherRepository = get()
    val shortcutsRepository: ShortcutProvider = get()
    val widgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
    val iconProvider: IconCache = get()
    val appLauncher: ClickEvent = get()
    val dialogController: DialogManager = get()
    val proFeatures: LicenseManager = get()
    val billingManager: BillingManager = get()
    val feedsRepository: FavoritesRepository = get()
    val eventBus: EventBus = get()
    val preferences: SharedPreferences = get()
    val scope: CoroutineScope = get()
    val lists: FavoritesRepository = feedsRepository
    val userManager: UserProfiles = get()
    /**
     * Reuses the scope, apps repository and icon cache above and looks up the Database by the type
     * PackageTaskDeps declares.
     */
    val packageTaskDeps = PackageTaskDeps(scope, appsRepository, get(), iconProvider)
    val purchaseState: LicenseManager = proFeatures
    /**
     * Reuses widgetManager and lists above; its first two arguments are looked up by the payload
     * and WidgetRegistry types that WidgetDialogDeps declares.
     */
    val widgetDialogDeps = WidgetDialogDeps(get(), get(), widgetManager, lists)
    val gestureSettings: GestureHandler = get()
    val notificationAccess: NotificationListenerRef = get()
    val searchIndex: SearchIndex = get()
    val backupStore: Archive = get()
    val themeSettings: ThemeStore = get()
    val actionFactory = ActionFactory(context)
    @JvmField val themeProvider = FabColors.Provider(context)
    /**
     * Looked up on first read rather than as the sheet opens; homeScreen, source,
     * shortcutController, widgetHost and errorHandler work the same way.
     */
    val dragDispatcher: DragDispatcher by lazy { get() }
    val homeScreen: HomeScreen by lazy { get() }
    val profileContext: Context = context
    var pending: Any? = null
    val source: IconAssistantSource by lazy { IconAssistantSource(get()) }
    val updater = IconAssistantResults()
    val shortcutController: ShortcutController by lazy { get() }
    val discovery = ShortcutDiscovery()
    val userProfile = UserProfile(context)
    val launcher = HomePinner(feedsRepository)
    val idProvider = IdGenerator
    /** The widget host (WidgetManager) and the error handler, looked up when first used. */
    val widgetHost: Toolbar by lazy { get<Toolbar>() }
    val errorHandler: ErrorHandler by lazy { get<ErrorHandler>() }

    /** The item the sheet is open for; set before it is read. */
    lateinit var item: ItemInfo

    /**
     * Each property's declared type picks the registry entry through the reified parameter.
     */
    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)
}

/** What reloading an app's package needs. */
class PackageTaskDeps(val scope: CoroutineScope, val appRepository: LauncherRepository, val database: Database, val iconStore: IconCache)

/** What the widget move dialog needs. */
class WidgetDialogDeps(val payload: BaseDialogController.Payload, val widgetHost: WidgetRegistry, val widgetManager: AppWidgetManager, val lists: FavoritesRepository)
