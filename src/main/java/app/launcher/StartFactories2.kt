/*
 * Supplies the object-building functions for the registry's bindings, one object per type. Each
 * object takes a Koin Scope and a ParametersHolder and returns the instance. That shape is the
 * same as a Koin definition with a Scope receiver, so each object can be passed where a definition
 * is expected. When a type is looked up, invoke does one of three things: builds the class with no
 * arguments, fills its constructor from scope.get() and androidContext(), or returns an instance
 * already bound under another type so that several interfaces resolve to one object. No object
 * reads its ParametersHolder, so values passed at lookup are ignored. Only ClickEvent and
 * FreeTrialCache defer a dependency through scope.inject; all other dependencies are resolved
 * while invoke runs, so they must be resolvable by then.
 */
package app.launcher

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import dralalio.launcher.notification.DialogHost
import dralalio.launcher.notification.NotificationLogStore
import dralalio.launcher.notification.NotificationLogViewer
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * More factories for HandlerRegistry: the types that the bound factories look up and that had no
 * binding yet. Same shape as StartFactories.kt: each object builds its class from the registry's
 * other bindings.
 */

// Holders the factories hand on whose classes keep no state of their own yet: each built as is.

object AccountControllerFactory : (Scope, ParametersHolder) -> AccountController {
    /**
     * The androidContext() call needs the Android context to have been registered with Koin at
     * startup, or the lookup fails. The two scope.get() calls take their types from
     * AccountController's constructor, in parameter order, so reordering those parameters changes
     * which bindings are resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        AccountController(scope.androidContext(), scope.get(), scope.get())
}

/**
 * This and each factory down to EngineProviderFactory ignores both arguments and calls a
 * no-argument constructor. Each invoke makes a fresh object, so whether callers share one instance
 * depends only on how the registry binds it.
 */
object AppStateFactory : (Scope, ParametersHolder) -> AppState {
    override fun invoke(scope: Scope, params: ParametersHolder) = AppState()
}

object ArchiveReaderFactory : (Scope, ParametersHolder) -> ArchiveReader {
    override fun invoke(scope: Scope, params: ParametersHolder) = ArchiveReader()
}

object ClockSourceFactory : (Scope, ParametersHolder) -> ClockSource {
    override fun invoke(scope: Scope, params: ParametersHolder) = ClockSource()
}

object ColorPaletteFactory : (Scope, ParametersHolder) -> ColorPalette {
    override fun invoke(scope: Scope, params: ParametersHolder) = ColorPalette()
}

object ConfigFactory : (Scope, ParametersHolder) -> Config {
    override fun invoke(scope: Scope, params: ParametersHolder) = Config()
}

object ConfigSourceFactory : (Scope, ParametersHolder) -> ConfigSource {
    override fun invoke(scope: Scope, params: ParametersHolder) = ConfigSource()
}

object ContactSearchSettingsListenerFactory : (Scope, ParametersHolder) -> ContactSearchSettingsListener {
    override fun invoke(scope: Scope, params: ParametersHolder) = ContactSearchSettingsListener()
}

object ContentCacheFactory : (Scope, ParametersHolder) -> ContentCache {
    override fun invoke(scope: Scope, params: ParametersHolder) = ContentCache()
}

object ContentEventsFactory : (Scope, ParametersHolder) -> ContentEvents {
    override fun invoke(scope: Scope, params: ParametersHolder) = ContentEvents()
}

object ContentObserverFactory : (Scope, ParametersHolder) -> ContentObserver {
    override fun invoke(scope: Scope, params: ParametersHolder) = ContentObserver()
}

object ContentStoreFactory : (Scope, ParametersHolder) -> ContentStore {
    override fun invoke(scope: Scope, params: ParametersHolder) = ContentStore()
}

object DialogOptionsFactory : (Scope, ParametersHolder) -> DialogOptions {
    override fun invoke(scope: Scope, params: ParametersHolder) = DialogOptions()
}

object GridSizerFactory : (Scope, ParametersHolder) -> GridSizer {
    override fun invoke(scope: Scope, params: ParametersHolder) = GridSizer()
}

object LabelHostFactory : (Scope, ParametersHolder) -> LabelHost {
    override fun invoke(scope: Scope, params: ParametersHolder) = LabelHost()
}

object LayoutConfigFactory : (Scope, ParametersHolder) -> LayoutConfig {
    override fun invoke(scope: Scope, params: ParametersHolder) = LayoutConfig()
}

/** The licence: its check always refuses in this build. */
object LicenseManagerFactory : (Scope, ParametersHolder) -> LicenseManager {
    override fun invoke(scope: Scope, params: ParametersHolder) = LicenseManager()
}

object LocaleProviderFactory : (Scope, ParametersHolder) -> LocaleProvider {
    override fun invoke(scope: Scope, params: ParametersHolder) = LocaleProvider()
}

object LoginSettingsFactory : (Scope, ParametersHolder) -> LoginSettings {
    /**
     * The context comes first, then three dependencies whose types are inferred from
     * LoginSettings' constructor. If two of those parameters share a type, they get the same
     * resolved instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        LoginSettings(scope.androidContext(), scope.get(), scope.get(), scope.get())
}

object NotificationActionProvider : (Scope, ParametersHolder) -> NotificationAction {
    override fun invoke(scope: Scope, params: ParametersHolder) = NotificationAction()
}

object NotificationBadgeFactory : (Scope, ParametersHolder) -> NotificationBadge {
    override fun invoke(scope: Scope, params: ParametersHolder) = NotificationBadge()
}

object NotificationPolicyFactory : (Scope, ParametersHolder) -> NotificationPolicy {
    override fun invoke(scope: Scope, params: ParametersHolder) = NotificationPolicy()
}

object NotificationSoundFactory : (Scope, ParametersHolder) -> NotificationSound {
    override fun invoke(scope: Scope, params: ParametersHolder) = NotificationSound()
}

object NotificationSourceFactory : (Scope, ParametersHolder) -> NotificationSource {
    override fun invoke(scope: Scope, params: ParametersHolder) = NotificationSource()
}

object NotificationThemeFactory : (Scope, ParametersHolder) -> NotificationTheme {
    override fun invoke(scope: Scope, params: ParametersHolder) = NotificationTheme()
}

object PanelLayoutFactory : (Scope, ParametersHolder) -> PanelLayout {
    override fun invoke(scope: Scope, params: ParametersHolder) = PanelLayout()
}

object ProfileSelectionFactory : (Scope, ParametersHolder) -> ProfileSelection {
    override fun invoke(scope: Scope, params: ParametersHolder) = ProfileSelection()
}

object ProfileStateFactory : (Scope, ParametersHolder) -> ProfileState {
    override fun invoke(scope: Scope, params: ParametersHolder) = ProfileState()
}

object PurchaseTrackerFactory : (Scope, ParametersHolder) -> PurchaseTracker {
    override fun invoke(scope: Scope, params: ParametersHolder) = PurchaseTracker()
}

object PurchaseVerifierFactory : (Scope, ParametersHolder) -> PurchaseVerifier {
    override fun invoke(scope: Scope, params: ParametersHolder) = PurchaseVerifier()
}

/** The purchases the store reports (ProductFetcher reads them in once billing connects). */
object PurchaseRepositoryFactory : (Scope, ParametersHolder) -> PurchaseRepository {
    /**
     * Nothing is passed at construction, so whatever this repository holds must reach it later
     * through calls from other code.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PurchaseRepository()
}

object ScheduleStoreFactory : (Scope, ParametersHolder) -> ScheduleStore {
    override fun invoke(scope: Scope, params: ParametersHolder) = ScheduleStore()
}

object ScopeHolderFactory : (Scope, ParametersHolder) -> ScopeHolder {
    override fun invoke(scope: Scope, params: ParametersHolder) = ScopeHolder()
}

object ScreenStoreFactory : (Scope, ParametersHolder) -> ScreenStore {
    override fun invoke(scope: Scope, params: ParametersHolder) = ScreenStore()
}

object ScrollSectionStateFactory : (Scope, ParametersHolder) -> ScrollSectionState {
    override fun invoke(scope: Scope, params: ParametersHolder) = ScrollSectionState()
}

object SearchIndexFactory : (Scope, ParametersHolder) -> SearchIndex {
    override fun invoke(scope: Scope, params: ParametersHolder) = SearchIndex()
}

object SubscriptionDialogFactory : (Scope, ParametersHolder) -> SubscriptionDialog {
    override fun invoke(scope: Scope, params: ParametersHolder) = SubscriptionDialog()
}

object TaskQueueFactory : (Scope, ParametersHolder) -> TaskQueue {
    override fun invoke(scope: Scope, params: ParametersHolder) = TaskQueue()
}

object ThemeFactory : (Scope, ParametersHolder) -> Theme {
    override fun invoke(scope: Scope, params: ParametersHolder) = Theme()
}

object ThemeStoreFactory : (Scope, ParametersHolder) -> ThemeStore {
    override fun invoke(scope: Scope, params: ParametersHolder) = ThemeStore()
}

/**
 * This factory builds a nested class and is referenced through its outer type. The other two
 * nested-type factories below do the same.
 */
object HolderPayloadFactory : (Scope, ParametersHolder) -> Holders.HolderPayload {
    override fun invoke(scope: Scope, params: ParametersHolder) = Holders.HolderPayload()
}

object EndpointFactory : (Scope, ParametersHolder) -> Endpoints.Endpoint {
    override fun invoke(scope: Scope, params: ParametersHolder) = Endpoints.Endpoint()
}

object ServerSetupDependenciesFactory : (Scope, ParametersHolder) -> ServerSetup.Dependencies {
    override fun invoke(scope: Scope, params: ParametersHolder) = ServerSetup.Dependencies()
}

object EngineProviderFactory : (Scope, ParametersHolder) -> EngineProvider {
    override fun invoke(scope: Scope, params: ParametersHolder) = EngineProvider()
}

// Classes built from the registry's other bindings.

object ConnectivityMonitorFactory : (Scope, ParametersHolder) -> ConnectivityMonitor {
    /**
     * The context is its only dependency, so this can be built before any other binding resolves.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ConnectivityMonitor(scope.androidContext())
}

/** The backend client (its URL comes from the BACKEND_URL setting; the default OkHttp client). */
object FeatureFlags2Factory : (Scope, ParametersHolder) -> FeatureFlags2 {
    /**
     * No URL or client is passed here, so whatever the class uses for them is chosen inside its
     * own constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = FeatureFlags2()
}

object FreeTrialCacheFactory : (Scope, ParametersHolder) -> FreeTrialCache {
    /**
     * scope.inject returns a Lazy, so BillingManager is resolved on the first read of its value
     * rather than now. FreeTrialCache can therefore be built even when BillingManager is not yet
     * resolvable at this moment.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        FreeTrialCache(scope.get(), scope.get(), scope.inject<BillingManager>())
}

object ProfileRepoFactory : (Scope, ParametersHolder) -> ProfileRepo {
    override fun invoke(scope: Scope, params: ParametersHolder) = ProfileRepo(scope.get())
}

object PurchaseRemoteConfigFactory : (Scope, ParametersHolder) -> PurchaseRemoteConfig {
    override fun invoke(scope: Scope, params: ParametersHolder) = PurchaseRemoteConfig(scope.get())
}

object PurchaseServerFactory : (Scope, ParametersHolder) -> PurchaseServer {
    override fun invoke(scope: Scope, params: ParametersHolder) = PurchaseServer(scope.get(), scope.get())
}

/** Purchase status: reads "not purchased" (the billing stand-in has no purchase). */
object PurchaseStatusFactory : (Scope, ParametersHolder) -> PurchaseStatus {
    /**
     * The single scope.get() takes its type from PurchaseStatus' constructor. What status it
     * reports comes from that resolved object, not from anything chosen here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PurchaseStatus(scope.get())
}

object SesameSettingsFactory : (Scope, ParametersHolder) -> SesameSettings {
    override fun invoke(scope: Scope, params: ParametersHolder) = SesameSettings(scope.get())
}

object ShortcutEntityBuilderProviderFactory : (Scope, ParametersHolder) -> ShortcutEntityBuilderProvider {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ShortcutEntityBuilderProvider(scope.androidContext(), scope.get())
}

object ShortcutSyncDependenciesFactory : (Scope, ParametersHolder) -> ShortcutSyncDependencies {
    /**
     * The context is the first argument, followed by five lookups in constructor order. A new
     * parameter added to ShortcutSyncDependencies needs a matching scope.get() in the same
     * position.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ShortcutSyncDependencies(
        scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
    )
}

object SpecialOfferDependenciesFactory : (Scope, ParametersHolder) -> SpecialOfferDependencies {
    /**
     * Four dependencies, each resolved by the type of the matching constructor parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        SpecialOfferDependencies(scope.get(), scope.get(), scope.get(), scope.get())
}

object UpdateChannelFactoryProvider : (Scope, ParametersHolder) -> UpdateChannelFactory {
    /**
     * This object is named Provider because the class it builds is itself called
     * UpdateChannelFactory, so a Factory suffix would clash with that name.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = UpdateChannelFactory(scope.get())
}

object UsageStatsSourceFactory : (Scope, ParametersHolder) -> UsageStatsSource {
    override fun invoke(scope: Scope, params: ParametersHolder) = UsageStatsSource(scope.androidContext())
}

object UserProfilesFactory : (Scope, ParametersHolder) -> UserProfiles {
    override fun invoke(scope: Scope, params: ParametersHolder) = UserProfiles(scope.androidContext())
}

object MorningModeViewModelFactory : (Scope, ParametersHolder) -> MorningModeViewModel {
    /**
     * Constructed directly with two resolved dependencies, like any other class here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = MorningModeViewModel(scope.get(), scope.get())
}

// Interfaces, each built as the class that implements it.

/** The user-profile manager (serials, handles, badged labels); one single serves AppSettings and Mapper. */
object ProfileManagerFactory : (Scope, ParametersHolder) -> ProfileManager {
    /**
     * The only dependencies are the context and one lookup, so AppSettings and Mapper, which
     * resolve through this binding, pull in nothing more.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ProfileManager(scope.androidContext(), scope.get())
}

object AppSettingsFactory : (Scope, ParametersHolder) -> AppSettings {
    /**
     * This returns whatever the ProfileManager binding yields, upcast to AppSettings. The explicit
     * return type and the type argument make the lookup ask for ProfileManager rather than
     * AppSettings, which would recurse into this same factory.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AppSettings = scope.get<ProfileManager>()
}

/** The user-profile manager handed to every launcher item through its payload. */
object MapperFactory : (Scope, ParametersHolder) -> Mapper {
    /**
     * Returns the same ProfileManager lookup as AppSettingsFactory, so if ProfileManager is bound
     * once as a single, both interfaces hand out one object.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Mapper = scope.get<ProfileManager>()
}

/** What a tap on a launcher item does; its home screen comes lazily (the home screen takes it too). */
object ClickEventFactory : (Scope, ParametersHolder) -> ClickEvent {
    /**
     * ShortcutActionHandler is built here and returned as a ClickEvent. All its dependencies
     * except HomeScreen are resolved now, in constructor order. HomeScreen comes through inject,
     * because resolving it here would build the home screen, which itself asks for a ClickEvent
     * and would land back in this factory. The Lazy breaks that loop until the handler first reads
     * it.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ClickEvent = ShortcutActionHandler(
        scope.androidContext(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(), scope.inject<HomeScreen>()
    )
}

object ActionDispatcherFactory : (Scope, ParametersHolder) -> ActionDispatcher {
    override fun invoke(scope: Scope, params: ParametersHolder) = ActionDispatcher()
}

/** HomeLauncher also serves its settings API: the same single. */
object HomeLauncherApiFactory : (Scope, ParametersHolder) -> HomeLauncherApi {
    /**
     * Resolves HomeLauncher and hands it out as HomeLauncherApi. SettingsHostFactory below does
     * the same, so all three types share HomeLauncher's instance when it is bound as a single.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HomeLauncherApi = scope.get<HomeLauncher>()
}

object SettingsHostFactory : (Scope, ParametersHolder) -> SettingsHost {
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsHost = scope.get<HomeLauncher>()
}

/** The home panels; one single serves PanelRepository, PanelItemPlacer and OpenPanelTracker. */
object HomePanelsFactory : (Scope, ParametersHolder) -> HomePanels {
    /**
     * The one place HomePanels is built. The three panel interfaces below only look it up.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = HomePanels(scope.get())
}

object PanelRepositoryFactory : (Scope, ParametersHolder) -> PanelRepository {
    /**
     * This and the next two factories return the HomePanels lookup under a narrower type. Each
     * needs HomePanels' own dependency to be resolvable, even when only one interface is asked
     * for.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PanelRepository = scope.get<HomePanels>()
}

object PanelItemPlacerFactory : (Scope, ParametersHolder) -> PanelItemPlacer {
    override fun invoke(scope: Scope, params: ParametersHolder): PanelItemPlacer = scope.get<HomePanels>()
}

object OpenPanelTrackerFactory : (Scope, ParametersHolder) -> OpenPanelTracker {
    override fun invoke(scope: Scope, params: ParametersHolder): OpenPanelTracker = scope.get<HomePanels>()
}

/** The web search suggestions; one single serves WebSuggestionsManager too. */
object WebSearchSuggestionsManagerFactory : (Scope, ParametersHolder) -> WebSearchSuggestionsManager {
    /**
     * Four dependencies are resolved in constructor order. WebSuggestionsManagerFactory looks up
     * this type instead of building its own.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        WebSearchSuggestionsManager(scope.get(), scope.get(), scope.get(), scope.get())
}

object WebSuggestionsManagerFactory : (Scope, ParametersHolder) -> WebSuggestionsManager {
    /**
     * An alias lookup: no second manager is created here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): WebSuggestionsManager =
        scope.get<WebSearchSuggestionsManager>()
}

/** The app list is the search page's cache: the same single as AssistantSettings. */
object CacheProvider : (Scope, ParametersHolder) -> Cache {
    /**
     * No class of its own is built. The Cache lookup resolves AssistantSettings and returns it as
     * a Cache.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Cache = scope.get<AssistantSettings>()
}

/** HomeScreen only stores its page state service, which declares nothing. */
object GestureHandlerFactory : (Scope, ParametersHolder) -> GestureHandler {
    /**
     * An anonymous implementation with no members. It compiles only while GestureHandler has no
     * abstract members. Each invoke makes a new, separate object.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GestureHandler = object : GestureHandler {}
}

/**
 * The icon cache of shortcut-config entries (ShortcutSettings). Sizes as LauncherRepository builds
 * its own: idle trim to 30 icons after 5 minutes; at most 100 icons (a guess: no code sets it).
 */
object IconLruCacheFactory : (Scope, ParametersHolder) -> IconLruCache {
    /**
     * The three numbers are passed positionally, so their order must follow IconLruCache's
     * constructor. 300000L matches the five minutes above when read as milliseconds (5 × 60 ×
     * 1000).
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = IconLruCache(100, 30, 300000L)
}

/** What each listed widget provider starts with: source 0 (a guess: no code sets it). */
object LauncherProviderFactoryProvider : (Scope, ParametersHolder) -> LauncherProviderFactory {
    /**
     * A fixed argument, the same on every invoke, with no lookup involved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = LauncherProviderFactory(0)
}

/**
 * Builds widget requests: the screen's metrics, the widget grid and the label formatter.
 */
object WidgetRequestFactoryProvider : (Scope, ParametersHolder) -> WidgetRequestFactory {
    /**
     * The arguments run: two lookups, the display metrics, a lookup, then a new LabelFormatter.
     * The metrics are read from the context's resources while this runs, and each invoke makes its
     * own LabelFormatter rather than sharing one.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = WidgetRequestFactory(
        scope.get(), scope.get(), scope.androidContext().resources.displayMetrics, scope.get(), LabelFormatter()
    )
}

/**
 * The widget grid (widget requests' spans, the pin request's preview size): cells 100 px high (the
 * size WidgetEntryLambda's comment works with; no code sets it).
 */
object WidgetGridProvider : (Scope, ParametersHolder) -> WidgetGrid {
    /**
     * The cell height is a Float, hence 100f. Spans and preview sizes derived from the grid scale
     * from this one value.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = WidgetGrid(100f)
}

/**
 * The lifecycle the app-wide helpers follow: the process's (started while any activity of the app
 * is started).
 */
object LifecycleHostFactory : (Scope, ParametersHolder) -> LifecycleHost {
    override fun invoke(scope: Scope, params: ParametersHolder): LifecycleHost = object : LifecycleHost {
        // A getter, so each read goes back to ProcessLifecycleOwner rather than keeping the
        // Lifecycle from construction time. The process lifecycle moves to STOPPED only after the
        // app's last started activity stops.
        override val lifecycle: Lifecycle get() = ProcessLifecycleOwner.get().lifecycle
    }
}

/** The clock text (TimeTracker ticks while the app is started). */
object ClockTextSourceFactory : (Scope, ParametersHolder) -> ClockTextSource {
    /**
     * TimeTracker is the class built, returned under its ClockTextSource interface. It takes the
     * context and two lookups in constructor order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ClockTextSource =
        TimeTracker(scope.androidContext(), scope.get(), scope.get())
}

// The launcher items' shared payload (ItemInfo.Payload) takes these two as they are.

object ItemInfoLaunchLoggerFactory : (Scope, ParametersHolder) -> ItemInfoLaunchLogger {
    /**
     * Built with no arguments. The payload that takes this gets a fresh instance on each invoke
     * unless the binding is a single.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ItemInfoLaunchLogger()
}

object ItemInfoIconCacheWatcherFactory : (Scope, ParametersHolder) -> ItemInfoIconCacheWatcher {
    /**
     * Built with no arguments, like the launch logger above.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ItemInfoIconCacheWatcher()
}

// Looked up in method bodies (HomeViewModel, SecretCommandHandler, DebugActions, SettingsActivity,
// SnoozedCoroutine) rather than by a factory.

/** The home activity's lifecycle callbacks: the ones HomeLauncher (ActivityResultHandler) hands out. */
object HomeActivityLifecycleCallbacksFactory : (Scope, ParametersHolder) -> HomeActivityLifecycleCallbacks {
    override fun invoke(scope: Scope, params: ParametersHolder): HomeActivityLifecycleCallbacks =
        scope.get<HomeLauncher>().lifecycleCallbacks
}

object StartupHandlerFactory : (Scope, ParametersHolder) -> StartupHandler {
    /**
     * StartupHandler only keeps what setInputMethodManager stores. A manager set on one instance
     * can be seen by other lookups only if this binding hands out a single.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = StartupHandler()
}

object LicenseCacheFactory : (Scope, ParametersHolder) -> LicenseCache {
    override fun invoke(scope: Scope, params: ParametersHolder) = LicenseCache()
}

object GridSettingsFactory : (Scope, ParametersHolder) -> GridSettings {
    /**
     * Each of the next three factories passes a single lookup typed by its constructor parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GridSettings(scope.get())
}

object GridLayoutUpdaterFactory : (Scope, ParametersHolder) -> GridLayoutUpdater {
    override fun invoke(scope: Scope, params: ParametersHolder) = GridLayoutUpdater(scope.get())
}

object LocationCacheFactory : (Scope, ParametersHolder) -> LocationCache {
    override fun invoke(scope: Scope, params: ParametersHolder) = LocationCache(scope.get())
}

object VibrationCheckerFactory : (Scope, ParametersHolder) -> VibrationChecker {
    /**
     * Only the context is needed, so no other binding is resolved here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = VibrationChecker(scope.androidContext())
}

object AppDependenciesFactory : (Scope, ParametersHolder) -> AppDependencies {
    /**
     * Six lookups in constructor order; the type of each is inferred from AppDependencies'
     * parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        AppDependencies(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

object NotificationLogStoreFactory : (Scope, ParametersHolder) -> NotificationLogStore {
    /**
     * Built empty with no arguments. Whatever the log viewer below resolves for its two lookups is
     * decided by its constructor types.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = NotificationLogStore()
}

object NotificationLogViewerFactory : (Scope, ParametersHolder) -> NotificationLogViewer {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        NotificationLogViewer(scope.androidContext(), scope.get(), scope.get())
}

/** The notification dialogs' host (snoozed notifications, the listener permission). */
object NotificationDialogHostFactory : (Scope, ParametersHolder) -> DialogHost {
    /**
     * The context is the sixth argument, between lookups, so it must stay in that position to
     * match DialogHost's constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = DialogHost(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.androidContext(), scope.get(), scope.get()
    )
}

/** The next alarm clock (follows the system's alarm-changed broadcast). */
object NextAlarmClockProviderFactory : (Scope, ParametersHolder) -> NextAlarmClockProvider {
    /**
     * NextAlarmClockTracker is the class built, returned under its NextAlarmClockProvider
     * interface. It takes the context and two lookups in constructor order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NextAlarmClockProvider =
        NextAlarmClockTracker(scope.androidContext(), scope.get(), scope.get())
}

/** The icon shape settings every launcher item's payload carries. */
object PackWatcherFactory : (Scope, ParametersHolder) -> PackWatcher {
    /**
     * IconShapeManager is the class built and is handed out as a PackWatcher. Only its one
     * constructor dependency is resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PackWatcher = IconShapeManager(scope.get())
}

object AppearanceSettingsFactory : (Scope, ParametersHolder) -> AppearanceSettings {
    /**
     * Two lookups typed by AppearanceSettings' constructor. LanguageSettings below takes none.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AppearanceSettings(scope.get(), scope.get())
}

object LanguageSettingsFactory : (Scope, ParametersHolder) -> LanguageSettings {
    override fun invoke(scope: Scope, params: ParametersHolder) = LanguageSettings()
}

object SurveyProviderFactory : (Scope, ParametersHolder) -> SurveyProvider {
    /**
     * A single lookup typed by the constructor. IconManagerHolderFactory below has the same shape.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SurveyProvider(scope.get())
}

object IconManagerHolderFactory : (Scope, ParametersHolder) -> IconManagerHolder {
    override fun invoke(scope: Scope, params: ParametersHolder) = IconManagerHolder(scope.get())
}

/** What the purchase plan sheets take (DialogFactory hands it on as ResultHolder). */
object PurchasePlanPayloadFactory : (Scope, ParametersHolder) -> PurchasePlanSheet.Payload {
    /**
     * Builds the nested Payload from four lookups in constructor order. It is a different type
     * from Holders.HolderPayload above, with its own binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        PurchasePlanSheet.Payload(scope.get(), scope.get(), scope.get(), scope.get())
}
