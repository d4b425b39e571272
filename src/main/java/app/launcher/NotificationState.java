package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import android.content.SharedPreferences;

import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.notification.NotificationOnboardingPresenter;
import dralalio.launcher.notification.NotificationSettingsView;

/**
 * The per-home-screen presenter that PresenterComponents.create builds: it keeps the screen and
 * the shared dependencies its sheet actions (home widget options, notification summary,
 * integrations) read.
 */
public final class NotificationState {
    public final HomeScreen homeScreen;
    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    /** Same SharedPreferences as preferences; the sheet actions read it under this name too. */
    public final SharedPreferences prefs;
    public final FavoritesRepository favorites;
    /** Shows the sheets the actions post (ItemPickerActions.collectItems). */
    public final ItemPickerActions events;
    public final AnalyticsTracker tracker;
    public final IntegrationSwitch integrationSwitch;
    public final WeatherController weatherController;
    public final PageManager pageManager;
    public final NotificationSettingsView notificationSettings;
    public final NotificationOnboardingPresenter notificationOnboarding;
    /** The home page's layout; the sheets ask it whether a widget has taken the clock's place. */
    public final PaddingProvider drawerState;
    public final NougatSupport sesameIntegration;
    public final CalendarAgendaLoader calendarAgendaLoader;
    public final AlarmScheduler2 alarmScheduler;
    public final FontManager fontManager;
    public final PresenterFactory presenterFactory;
    public final WidgetLoader widgetLoader;
    public final Dialog dialog;
    public final AuthStore authStore;
    public final ClickEvent clickEvent;
    public final Analytics analytics;
    public final AppSettings appSettings;
    /** The notification options sheet's settings: message previews and the summary. */
    public final NotificationBatchSettings batcher;
    /** Whether the launcher's notification listener has access (the summary's settings sheet). */
    public final NotificationAccess access;
    /** The apps whose notifications the summary holds back. */
    public final NotificationBatchApps batchSettings;

    public NotificationState(HomeScreen homeScreen, CoroutineScope scope, SharedPreferences preferences, FavoritesRepository favorites, ItemPickerActions events, AnalyticsTracker tracker, IntegrationSwitch integrationSwitch, WeatherController weatherController, PageManager pageManager, NotificationSettingsView notificationSettings, NotificationOnboardingPresenter notificationOnboarding, PaddingProvider drawerState, NougatSupport sesameIntegration, CalendarAgendaLoader calendarAgendaLoader, AlarmScheduler2 alarmScheduler, FontManager fontManager, PresenterFactory presenterFactory, WidgetLoader widgetLoader, Dialog dialog, AuthStore authStore, ClickEvent clickEvent, Analytics analytics, AppSettings appSettings) {
        this.homeScreen = homeScreen;
        this.scope = scope;
        this.preferences = preferences;
        this.prefs = preferences;
        this.favorites = favorites;
        this.events = events;
        this.tracker = tracker;
        this.integrationSwitch = integrationSwitch;
        this.weatherController = weatherController;
        this.pageManager = pageManager;
        this.notificationSettings = notificationSettings;
        this.notificationOnboarding = notificationOnboarding;
        this.drawerState = drawerState;
        this.sesameIntegration = sesameIntegration;
        this.calendarAgendaLoader = calendarAgendaLoader;
        this.alarmScheduler = alarmScheduler;
        this.fontManager = fontManager;
        this.presenterFactory = presenterFactory;
        this.widgetLoader = widgetLoader;
        this.dialog = dialog;
        this.authStore = authStore;
        this.clickEvent = clickEvent;
        this.analytics = analytics;
        this.appSettings = appSettings;
        this.batcher = new NotificationBatchSettings(preferences);
        this.access = new NotificationAccess(notificationSettings);
        this.batchSettings = new NotificationBatchApps();
    }
}
