/*
 * Keeps the dependencies a NotificationState needs so they can be supplied once and reused. The
 * constructor only stores its arguments, and create builds a fresh NotificationState for a given
 * HomeScreen from them. Nothing is cached between calls, so every state created shares the same
 * scope, preferences and other instances.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.notification.NotificationOnboardingPresenter;
import dralalio.launcher.notification.NotificationSettingsView;

public final class PresenterComponents {
    public final PageManager pageManager;
    public final FontManager pageSize;
    public final IntegrationSwitch settingsStore;
    public final CoroutineScope scope;
    public final ClickEvent itemList;
    public final WeatherController workspace;
    public final AuthStore receiver;
    public final AnalyticsTracker widgetHost;
    public final NotificationSettingsView notificationStore;
    public final NotificationOnboardingPresenter notificationFilter;
    public final SharedPreferences preferences;
    public final FavoritesRepository iconCache;
    public final CalendarAgendaLoader iconMetrics;
    public final NougatSupport iconLayout;
    public final ItemPickerActions dialogHelper;
    public final PaddingProvider sizeSpec;
    public final AlarmScheduler2 cellSize;
    public final PresenterFactory presenterFactory;
    public final WidgetLoader scheduler;
    public final Dialog dialog;
    public final Analytics logger;
    public final AppSettings dispatcher;

    /**
     * Field names do not follow the parameter types: for example, FavoritesRepository is kept in
     * iconCache, ClickEvent in itemList and FontManager in pageSize. Trace a dependency by its
     * assignment here, not by its field name.
     */
    public PresenterComponents(CoroutineScope coroutineScope, SharedPreferences sharedPreferences, FavoritesRepository favoritesRepository, ItemPickerActions itemPickerActions, AnalyticsTracker analyticsTracker, IntegrationSwitch integrationSwitch, UsageAnalyticsController usageAnalyticsController, WeatherController weatherController, PageManager pageManager, NotificationSettingsView notificationSettingsView, NotificationOnboardingPresenter notificationOnboardingPresenter, PaddingProvider widgetGridView, NougatSupport nougatSupport, CalendarAgendaLoader calendarAgendaLoader, AlarmScheduler2 alarmScheduler2, FontManager fontManager, PresenterFactory presenterFactory2, WidgetLoader widgetLoader, Dialog dialog2, AuthStore authStore, ClickEvent dragSession, Analytics analytics, AppSettings appSettings) {
        this.scope = coroutineScope;
        this.preferences = sharedPreferences;
        this.iconCache = favoritesRepository;
        this.dialogHelper = itemPickerActions;
        this.widgetHost = analyticsTracker;
        this.settingsStore = integrationSwitch;
        this.workspace = weatherController;
        this.pageManager = pageManager;
        this.notificationStore = notificationSettingsView;
        this.notificationFilter = notificationOnboardingPresenter;
        this.sizeSpec = widgetGridView;
        this.iconLayout = nougatSupport;
        this.iconMetrics = calendarAgendaLoader;
        this.cellSize = alarmScheduler2;
        this.pageSize = fontManager;
        this.presenterFactory = presenterFactory2;
        this.scheduler = widgetLoader;
        this.dialog = dialog2;
        this.receiver = authStore;
        this.itemList = dragSession;
        this.logger = analytics;
        this.dispatcher = appSettings;
    }

    public final NotificationState create(HomeScreen homeScreen) {
        // After homeScreen, the arguments follow the constructor's parameter order. A new
        // dependency must be inserted at the matching position both here and in
        // NotificationState's constructor.
        return new NotificationState(homeScreen, this.scope, this.preferences, this.iconCache, this.dialogHelper, this.widgetHost, this.settingsStore, this.workspace, this.pageManager, this.notificationStore, this.notificationFilter, this.sizeSpec, this.iconLayout, this.iconMetrics, this.cellSize, this.pageSize, this.presenterFactory, this.scheduler, this.dialog, this.receiver, this.itemList, this.logger, this.dispatcher);
    }
}
