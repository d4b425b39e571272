/*
 * Koin definition functions for the types the launcher resolves at start. Each object takes the
 * scope and returns one instance, and none reads its ParametersHolder. Arguments come from
 * scope.get(), which picks a binding by the parameter's declared type; androidContext() and
 * androidApplication() read the Context Koin was started with, and inject() passes a Lazy that
 * resolves on first read. Several factories return another binding instead of building, so both
 * types share one object only if that target is bound as a single. HostActivity comes from a
 * static holder, so anything that resolves it must run after the holder is set.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import androidx.activity.ComponentActivity
import com.android.billingclient.api.BillingClient
import common.ActivityRegistry
import common.AppUsageTracker
import common.BadgeManager
import common.ColorViewModel
import common.HomeKeyTrackerDependencies
import common.HomeLayoutDependencies
import common.LaunchIntentHandler
import common.MaintenanceScheduler
import common.PagerSettings
import common.PendingViewRegistry
import common.PrefsHelper
import common.QuickActions
import common.RecentsController
import common.SearchBarDependencies
import common.SharedViewModel
import common.StartupChecks
import common.StatusBarOverlay
import common.SwipeGestureDependencies
import common.SystemBarsHelper
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.notification.NotificationMonitor
import dralalio.launcher.notification.NotificationSettingsController
import dralalio.launcher.notification.NotificationSettingsView
import common.ActivityResultHandler
import dralalio.launcher.ui.InsetsControllerHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * Factories that HandlerRegistry binds for the types the launcher's activities resolve at start and
 * that have no factory of their own: each builds its class from the registry's other bindings.
 */

/** The app's default shared preferences. */
object SharedPreferencesFactory : (Scope, ParametersHolder) -> SharedPreferences {
    /**
     * Returns the default preferences file of the Koin Context. Android caches SharedPreferences
     * per file name, so repeated calls hand back the same object over the same file.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(scope.androidContext())
}

/** The application's coroutine scope (main thread, children fail alone). */
object CoroutineScopeFactory : (Scope, ParametersHolder) -> CoroutineScope {
    /**
     * Each invoke makes a brand-new MainScope. Callers share one scope only if the registry binds
     * this as a single, and nothing here ever cancels it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CoroutineScope = MainScope()
}

/** The dispatcher for background work. */
object CoroutineDispatcherFactory : (Scope, ParametersHolder) -> CoroutineDispatcher {
    /**
     * Dispatchers.Default is a shared pool sized to the CPU count. Blocking work sent to it holds
     * threads that every other Default user needs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CoroutineDispatcher = Dispatchers.Default
}

/**
 * The system PackageManager, read from the Context Koin was started with on each invoke.
 */
object PackageManagerFactory : (Scope, ParametersHolder) -> PackageManager {
    override fun invoke(scope: Scope, params: ParametersHolder): PackageManager = scope.androidContext().packageManager
}

/** The launcher activity being set up (LauncherApplication.setup). */
object HostActivityFactory : (Scope, ParametersHolder) -> HostActivity {
    /**
     * Casts whatever the static holder returns. An empty holder or an activity of another type
     * makes the cast throw, so this must only be resolved while a HostActivity is held there.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HostActivity =
        LauncherApplication.hostActivity.get() as HostActivity
}

/**
 * Builds the Play Billing client on the Koin Context.
 */
object BillingClientFactory : (Scope, ParametersHolder) -> BillingClient {
    /**
     * setListener takes the PurchaseRepository binding, so that class must be a
     * PurchasesUpdatedListener and receives every purchase update. enablePendingPurchases lets
     * purchases that complete later be delivered. build() does not connect: startConnection must
     * run before any query.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BillingClient =
        BillingClient.newBuilder(scope.androidContext()).setListener(scope.get<PurchaseRepository>()).enablePendingPurchases().build()
}

object StartupChecksFactory : (Scope, ParametersHolder) -> StartupChecks {
    /**
     * The third argument comes from inject, so StartupChecks gets a Lazy and that dependency is
     * resolved on first read, not while this factory runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = StartupChecks(scope.get(), scope.get(), scope.inject(), scope.get())
}

object ContactSearchSettingsFactory : (Scope, ParametersHolder) -> ContactSearchSettings {
    /**
     * A request for ContactSearchSettings yields a DefaultLauncherPrompt, with the Koin Context
     * first and three bindings after it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ContactSearchSettings =
        DefaultLauncherPrompt(scope.androidContext(), scope.get(), scope.get(), scope.get())
}

object FeatureFlagsFactory : (Scope, ParametersHolder) -> FeatureFlags {
    /**
     * Each invoke wraps the Firebase Remote Config in a new FirebaseRemoteConfigWrapper over the
     * Koin Context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FeatureFlags = FirebaseRemoteConfigWrapper(scope.androidContext())
}

/**
 * This factory and the others built with no arguments take nothing from the scope. Each invoke
 * makes a fresh instance, so sharing depends only on how the registry binds it.
 */
object AppUsageTrackerFactory : (Scope, ParametersHolder) -> AppUsageTracker {
    override fun invoke(scope: Scope, params: ParametersHolder) = AppUsageTracker()
}

object StatusBarOverlayFactory : (Scope, ParametersHolder) -> StatusBarOverlay {
    override fun invoke(scope: Scope, params: ParametersHolder) = StatusBarOverlay()
}

object BadgeManagerFactory : (Scope, ParametersHolder) -> BadgeManager {
    override fun invoke(scope: Scope, params: ParametersHolder) = BadgeManager()
}

object NotificationMonitorFactory : (Scope, ParametersHolder) -> NotificationMonitor {
    override fun invoke(scope: Scope, params: ParametersHolder) = NotificationMonitor()
}

object LaunchIntentHandlerFactory : (Scope, ParametersHolder) -> LaunchIntentHandler {
    override fun invoke(scope: Scope, params: ParametersHolder) = LaunchIntentHandler()
}

object RecentsControllerFactory : (Scope, ParametersHolder) -> RecentsController {
    /**
     * Resolves HostActivity and casts it to ComponentActivity. The cast throws if that activity is
     * not a ComponentActivity, and the controller receives whichever activity HostActivityFactory
     * returns at that moment.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = RecentsController(scope.get<HostActivity>() as ComponentActivity)
}

object InsetsControllerFactory : (Scope, ParametersHolder) -> InsetsControllerHolder.Type {
    /**
     * Wraps the resolved HostActivity, so it has the same timing precondition as
     * HostActivityFactory.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = InsetsControllerHolder.Type(scope.get<HostActivity>())
}

object SystemBarsHelperFactory : (Scope, ParametersHolder) -> SystemBarsHelper {
    override fun invoke(scope: Scope, params: ParametersHolder) = SystemBarsHelper()
}

object HomeKeyTrackerDependenciesFactory : (Scope, ParametersHolder) -> HomeKeyTrackerDependencies {
    /**
     * Dependency bundles like this one are filled by type. Two parameters of the same type receive
     * the same binding, and adding a parameter needs a binding for its type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        HomeKeyTrackerDependencies(scope.get(), scope.get(), scope.get(), scope.get())
}

object SearchBarDependenciesFactory : (Scope, ParametersHolder) -> SearchBarDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SearchBarDependencies(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object PrefsHelperFactory : (Scope, ParametersHolder) -> PrefsHelper {
    /**
     * Built over a single binding, picked by PrefsHelper's parameter type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PrefsHelper(scope.get())
}

object HomeLayoutDependenciesFactory : (Scope, ParametersHolder) -> HomeLayoutDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        HomeLayoutDependencies(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object SwipeGestureDependenciesFactory : (Scope, ParametersHolder) -> SwipeGestureDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder) = SwipeGestureDependencies(scope.get(), scope.get(), scope.get())
}

object PagerSettingsFactory : (Scope, ParametersHolder) -> PagerSettings {
    override fun invoke(scope: Scope, params: ParametersHolder) = PagerSettings(scope.get())
}

object SharedViewModelFactory : (Scope, ParametersHolder) -> SharedViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = SharedViewModel()
}

object ColorViewModelFactory : (Scope, ParametersHolder) -> ColorViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder) = ColorViewModel()
}

object MaintenanceSchedulerFactory : (Scope, ParametersHolder) -> MaintenanceScheduler {
    /**
     * Three bindings resolved by type each time this runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = MaintenanceScheduler(scope.get(), scope.get(), scope.get())
}

object PendingViewRegistryFactory : (Scope, ParametersHolder) -> PendingViewRegistry {
    override fun invoke(scope: Scope, params: ParametersHolder) = PendingViewRegistry()
}

object ActivityRegistryFactory : (Scope, ParametersHolder) -> ActivityRegistry {
    override fun invoke(scope: Scope, params: ParametersHolder) = ActivityRegistry()
}

object LauncherActivityStoreFactory : (Scope, ParametersHolder) -> LauncherActivityStore {
    /**
     * Needs the Application object rather than any Context. androidApplication() fails when Koin
     * was not started with an Application.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = LauncherActivityStore(scope.androidApplication(), scope.get())
}

object LauncherColorSourceFactory : (Scope, ParametersHolder) -> LauncherColorSource {
    override fun invoke(scope: Scope, params: ParametersHolder) = LauncherColorSource(scope.androidContext())
}

object AssistantHostFactory : (Scope, ParametersHolder) -> AssistantHost {
    override fun invoke(scope: Scope, params: ParametersHolder) = AssistantHost()
}

object ColorSchemeFactory : (Scope, ParametersHolder) -> ColorScheme {
    /**
     * A request for ColorScheme yields a WallpaperThemeManager. The Koin Context is its second
     * argument and six bindings fill the rest.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ColorScheme = WallpaperThemeManager(
        scope.get(), scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object IconSettingsFactory : (Scope, ParametersHolder) -> IconSettings {
    override fun invoke(scope: Scope, params: ParametersHolder) = IconSettings()
}

object ScrollbarCallbacksFactory : (Scope, ParametersHolder) -> ScrollbarCallbacks {
    override fun invoke(scope: Scope, params: ParametersHolder) = ScrollbarCallbacks()
}

object GestureCallbacksFactory : (Scope, ParametersHolder) -> GestureCallbacks {
    override fun invoke(scope: Scope, params: ParametersHolder) = GestureCallbacks()
}

object UptimeClockFactory : (Scope, ParametersHolder) -> UptimeClock {
    override fun invoke(scope: Scope, params: ParametersHolder) = UptimeClock()
}

object DimensionsManagerFactory : (Scope, ParametersHolder) -> DimensionsManager {
    override fun invoke(scope: Scope, params: ParametersHolder) = DimensionsManager()
}

object ProfileEventSourceFactory : (Scope, ParametersHolder) -> ProfileEventSource {
    /**
     * Built over the Koin Context alone, fresh on each invoke.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ProfileEventSource(scope.androidContext())
}

object ShortcutSettingsFactory : (Scope, ParametersHolder) -> ShortcutSettings {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ShortcutSettings(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

/** The package monitor; the same instance answers AppInfoLookup. */
object ShortcutCallbackFactory : (Scope, ParametersHolder) -> ShortcutCallback {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ShortcutCallback(scope.get(), scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get())
}

object EventBusFactory : (Scope, ParametersHolder) -> EventBus {
    override fun invoke(scope: Scope, params: ParametersHolder) = EventBus(scope.get())
}

object ErrorHandlerFactory : (Scope, ParametersHolder) -> ErrorHandler {
    override fun invoke(scope: Scope, params: ParametersHolder) = ErrorHandler()
}

object AnalyticsTrackerFactory : (Scope, ParametersHolder) -> AnalyticsTracker {
    /**
     * Three bindings, each resolved by AnalyticsTracker's parameter types.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AnalyticsTracker(scope.get(), scope.get(), scope.get())
}

object ProductFetcherFactory : (Scope, ParametersHolder) -> ProductFetcher {
    /**
     * The BillingConnector is constructed inline here, not resolved. Each ProductFetcher gets its
     * own connector over two bindings, and no other type can request that connector from Koin.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ProductFetcher(scope.get(), scope.get(), BillingConnector(scope.get(), scope.get()))
}

internal object ProfileAppsReceiverFactory : (Scope, ParametersHolder) -> ProfileAppsReceiver {
    /**
     * internal, so only this module can name it. The Koin Context is the second argument and six
     * bindings fill the rest.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ProfileAppsReceiver(
        scope.get(), scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object HotseatFactory : (Scope, ParametersHolder) -> Hotseat {
    /**
     * Sixteen constructor arguments, all resolved by type. Where Hotseat has two parameters of one
     * type, both receive the same binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = Hotseat(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object HomePresenterFactory : (Scope, ParametersHolder) -> HomePresenter {
    /**
     * Five bindings resolved by HomePresenter's parameter types.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        HomePresenter(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

/** The hidden apps page reads its items from the hidden apps (HiddenAppsRepository); the list holds them too. */
object HiddenAppsConfigFactory : (Scope, ParametersHolder) -> HiddenAppsConfig {
    /**
     * Takes the bound ScreenNode.Payload and copies it into a new one.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = scope.get<ScreenNode.Payload>().run {
        // Copies the payload field by field, replacing only the feed repository with a
        // HiddenAppsRepository built over it. The hidden apps page keeps the same context,
        // preferences, managers and scope but its own item source, and the two lazies pass on
        // unresolved. A field added to Payload must be added to this copy too.
        HiddenAppsConfig(ScreenNode.Payload(context, sharedPreferences, screenManagerLazy, scrollManagerLazy, screenDecorationsManager,
            HiddenAppsRepository(feedRepository), dimensionsManager, notificationHsiManager, coroutineScope), scope.get())
    }
}

object ListProviderFactory : (Scope, ParametersHolder) -> ListProvider {
    /**
     * blacklist() is called once, when ListProvider is built, and its result is what the provider
     * holds.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ListProvider(scope.get<FavoritesRepository>().blacklist())
}

object FlagControllerFactory : (Scope, ParametersHolder) -> FlagController {
    /**
     * A request for FlagController yields an OnboardingController over eight bindings.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FlagController = OnboardingController(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object IconLoaderFactory : (Scope, ParametersHolder) -> IconLoader {
    /**
     * The leading false is passed as a fixed argument; the five others come from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        IconLoader(false, scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object QuickActionsFactory : (Scope, ParametersHolder) -> QuickActions {
    override fun invoke(scope: Scope, params: ParametersHolder) = QuickActions(scope.get())
}

object ScreenPayloadFactory : (Scope, ParametersHolder) -> ScreenNode.Payload {
    /**
     * HomeScreen and ScrollSectionState are wrapped in Kotlin lazies that call scope.get on first
     * read. Building the payload therefore does not resolve them, and they come from this same
     * scope when first used.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ScreenNode.Payload(
        scope.androidContext(), scope.get(), lazy { scope.get<HomeScreen>() }, lazy { scope.get<ScrollSectionState>() },
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object DialogPayloadFactory : (Scope, ParametersHolder) -> BaseDialogController.Payload {
    /**
     * Two bindings resolved by the dialog payload's parameter types.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = BaseDialogController.Payload(scope.get(), scope.get())
}

object PreferencesHolderFactory : (Scope, ParametersHolder) -> PreferencesHolder {
    /**
     * The Koin Context plus one binding; FontSizeOption below is built the same way.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PreferencesHolder(scope.androidContext(), scope.get())
}

object FontSizeOptionFactory : (Scope, ParametersHolder) -> FontSizeOption {
    override fun invoke(scope: Scope, params: ParametersHolder) = FontSizeOption(scope.androidContext(), scope.get())
}

object BatchFactoryFactory : (Scope, ParametersHolder) -> BatchFactory {
    override fun invoke(scope: Scope, params: ParametersHolder) = BatchFactory()
}

object ClockFactory : (Scope, ParametersHolder) -> Clock {
    override fun invoke(scope: Scope, params: ParametersHolder) = Clock()
}

object NavigatorFactory : (Scope, ParametersHolder) -> Navigator {
    /**
     * A request for Navigator yields an AppContextNavigator over the Koin Context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Navigator = AppContextNavigator(scope.androidContext())
}

object ProfileContextFactory : (Scope, ParametersHolder) -> ProfileContext {
    /**
     * A request for ProfileContext yields an AppCategories built over one binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProfileContext = AppCategories(scope.get())
}

/** The Sesame integration under its NougatSupport type: the same single. */
object NougatSupportFactory : (Scope, ParametersHolder) -> NougatSupport {
    /**
     * Builds nothing: a request for NougatSupport is answered by whatever the SesameIntegration
     * binding returns, so SesameIntegration must implement NougatSupport.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NougatSupport = scope.get<SesameIntegration>()
}

/** The package monitor under its AppInfoLookup type: the same single. */
object AppInfoLookupFactory : (Scope, ParametersHolder) -> AppInfoLookup {
    /**
     * Answered by the ShortcutCallback binding that ShortcutCallbackFactory builds, with its six
     * dependencies.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AppInfoLookup = scope.get<ShortcutCallback>()
}

/** The shortcut repository under its ShortcutProvider type: the same single. */
object ShortcutProviderFactory : (Scope, ParametersHolder) -> ShortcutProvider {
    /**
     * Answered by the ShortcutRepository binding, which must implement ShortcutProvider.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ShortcutProvider = scope.get<ShortcutRepository>()
}

// Implementations of the start path's interfaces, each bound under its interface.

object ProPurchaseManagerFactory : (Scope, ParametersHolder) -> ProPurchaseManager {
    /**
     * Twenty constructor arguments with the Koin Context fourth. Every other one is resolved by
     * its parameter type, so only the Context's position is tied to order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ProPurchaseManager(
        scope.get(), scope.get(), scope.get(), scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get())
}

/** Billing and the purchase entry points are the one ProPurchaseManager. */
object BillingManagerFactory : (Scope, ParametersHolder) -> BillingManager {
    /**
     * Resolving BillingManager resolves ProPurchaseManager, with all twenty of its dependencies,
     * on first use.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): BillingManager = scope.get<ProPurchaseManager>()
}

object IntegrationSwitchFactory : (Scope, ParametersHolder) -> IntegrationSwitch {
    /**
     * Another view of the ProPurchaseManager binding, with the same dependencies as
     * BillingManagerFactory.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): IntegrationSwitch = scope.get<ProPurchaseManager>()
}

/** The hidden-apps list answers LauncherState. */
object LauncherStateFactory : (Scope, ParametersHolder) -> LauncherState {
    /**
     * Resolving LauncherState builds or returns ListProvider, which reads
     * FavoritesRepository.blacklist(), so FavoritesRepository is resolved too.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LauncherState = scope.get<ListProvider>()
}

object ItemStoreFactory : (Scope, ParametersHolder) -> ItemStore {
    /**
     * A request for ItemStore yields a LauncherItemStore over two bindings.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ItemStore = LauncherItemStore(scope.get(), scope.get())
}

object FavoritesRepositoryFactory : (Scope, ParametersHolder) -> FavoritesRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoritesRepository =
        FavoritesStore(scope.get(), scope.get(), scope.inject(), scope.get(), scope.get())
}

object LauncherCoreFactory : (Scope, ParametersHolder) -> dralalio.launcher.core.LauncherCore {
    /**
     * Uses the fully qualified core types and builds a LauncherCoreService with no dependencies.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): dralalio.launcher.core.LauncherCore =
        dralalio.launcher.core.LauncherCoreService()
}

object ClientFactory : (Scope, ParametersHolder) -> Client {
    /**
     * ItemModel receives a Lazy whose type Koin infers from ItemModel's parameter, resolved on
     * first read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Client = ItemModel(scope.inject())
}

object DragDispatcherFactory : (Scope, ParametersHolder) -> DragDispatcher {
    override fun invoke(scope: Scope, params: ParametersHolder): DragDispatcher = IconDragDispatcher()
}

object ItemDecoratorFactory : (Scope, ParametersHolder) -> ItemDecorator {
    /**
     * A request for ItemDecorator yields an UnavailableItemDecorator over the Koin Context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ItemDecorator = UnavailableItemDecorator(scope.androidContext())
}

object NotificationSettingsViewFactory : (Scope, ParametersHolder) -> NotificationSettingsView {
    /**
     * A request for NotificationSettingsView yields a NotificationSettingsController over the Koin
     * Context and one binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationSettingsView =
        NotificationSettingsController(scope.androidContext(), scope.get())
}

object PreferenceStoreFactory : (Scope, ParametersHolder) -> PreferenceStore {
    override fun invoke(scope: Scope, params: ParametersHolder): PreferenceStore = AppPreferenceStore(scope.get())
}

/** One HomeLauncher serves HomeLauncherApi, SettingsHost and ActivityResultHandler. */
object HomeLauncherFactory : (Scope, ParametersHolder) -> HomeLauncher {
    /**
     * Built over one binding. The alias factories that follow return this binding instead of a
     * second HomeLauncher.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = HomeLauncher(scope.get())
}

object ActivityResultHandlerFactory : (Scope, ParametersHolder) -> ActivityResultHandler {
    /**
     * Returns the HomeLauncher binding instead of a new object, so HomeLauncher must implement
     * ActivityResultHandler.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ActivityResultHandler = scope.get<HomeLauncher>()
}

object HomeStateSourceFactory : (Scope, ParametersHolder) -> HomeStateSource {
    /**
     * A request for HomeStateSource yields a HomeLayoutMode over one binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HomeStateSource = HomeLayoutMode(scope.get())
}

object LauncherModelFactory : (Scope, ParametersHolder) -> LauncherModel {
    /**
     * A request for LauncherModel yields a LauncherItemModel over two bindings.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LauncherModel = LauncherItemModel(scope.get(), scope.get())
}

object ReminderCallbackFactory : (Scope, ParametersHolder) -> ReminderCallback {
    /**
     * From here to Context2Factory, most bindings map an interface to one implementation with no
     * arguments, built fresh on each invoke.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ReminderCallback = OverviewLauncher()
}

object QueryTrimmerFactory : (Scope, ParametersHolder) -> QueryTrimmer {
    override fun invoke(scope: Scope, params: ParametersHolder): QueryTrimmer = SearchQueryTrimmer()
}

object UiBusFactory : (Scope, ParametersHolder) -> UiBus {
    override fun invoke(scope: Scope, params: ParametersHolder): UiBus = UiEventBus()
}

object IconCacheFactory : (Scope, ParametersHolder) -> IconCache {
    override fun invoke(scope: Scope, params: ParametersHolder): IconCache =
        AppIconCache(scope.androidContext(), scope.get(), scope.get(), scope.inject())
}

object ItemFactoryFactory : (Scope, ParametersHolder) -> ItemFactory {
    override fun invoke(scope: Scope, params: ParametersHolder): ItemFactory = SearchItemFactory()
}

object ContactIndexFactory : (Scope, ParametersHolder) -> ContactIndex {
    /**
     * A request for ContactIndex yields a ContactNameIndex over the Koin Context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ContactIndex = ContactNameIndex(scope.androidContext())
}

object ServiceKeyFactory : (Scope, ParametersHolder) -> ServiceFactory.Key {
    /**
     * Returns SearchPageKey as it stands and builds nothing.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ServiceFactory.Key = SearchPageKey
}

object SessionProviderFactory : (Scope, ParametersHolder) -> SessionProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionProvider = GlanceTileProvider()
}

object TouchHelperFactory : (Scope, ParametersHolder) -> TouchHelper {
    override fun invoke(scope: Scope, params: ParametersHolder): TouchHelper = HomeTouchHelper()
}

object NotificationListenerRefFactory : (Scope, ParametersHolder) -> NotificationListenerRef {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationListenerRef = NotificationListenerHandle()
}

object OptionsFactory : (Scope, ParametersHolder) -> Options {
    override fun invoke(scope: Scope, params: ParametersHolder): Options = LauncherOptions()
}

object AppResourcesFactory : (Scope, ParametersHolder) -> AppResources {
    override fun invoke(scope: Scope, params: ParametersHolder): AppResources = LauncherResources()
}

object DisplaySettingsFactory : (Scope, ParametersHolder) -> DisplaySettings {
    override fun invoke(scope: Scope, params: ParametersHolder): DisplaySettings = IconDisplaySettings()
}

object Context2Factory : (Scope, ParametersHolder) -> Context2 {
    override fun invoke(scope: Scope, params: ParametersHolder): Context2 = SettingsNavigator()
}

/** IconPackManager's haptic tick answers the shade gesture's ChangeListener. */
object ChangeListenerFactory : (Scope, ParametersHolder) -> ChangeListener {
    /**
     * Answered by the IconPackManager binding, which must implement ChangeListener.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ChangeListener = scope.get<IconPackManager>()
}

object FontManagerFactory : (Scope, ParametersHolder) -> FontManager {
    /**
     * A request for FontManager yields a FontManager2 with nine arguments, the Koin Context
     * second.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FontManager = FontManager2(
        scope.get(), scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object AnalyticsFactory : (Scope, ParametersHolder) -> Analytics {
    /**
     * A request for Analytics yields an AnalyticsController2 over the Koin Context and two
     * bindings.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Analytics =
        AnalyticsController2(scope.androidContext(), scope.get(), scope.get())
}

object AuthStoreFactory : (Scope, ParametersHolder) -> AuthStore {
    /**
     * A request for AuthStore yields a PermissionChecker over the Koin Context and four bindings.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AuthStore =
        PermissionChecker(scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get())
}

object ShortcutControllerFactory : (Scope, ParametersHolder) -> ShortcutController {
    /**
     * Built with the Koin Context first and six bindings after it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ShortcutController(
        scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object ExpanderFactory : (Scope, ParametersHolder) -> Expander {
    /**
     * A request for Expander yields a NodeExpander over three bindings.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Expander = NodeExpander(scope.get(), scope.get(), scope.get())
}

object ToolbarFactory : (Scope, ParametersHolder) -> Toolbar {
    /**
     * A request for Toolbar yields a WidgetManager, with the Koin Context first and six bindings
     * after it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Toolbar = WidgetManager(
        scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
