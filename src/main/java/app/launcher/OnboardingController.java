/*
 * Keeps the state of each onboarding step as one bit of a long, saved in SharedPreferences under
 * ONBOARDING_FLAGS, and builds the card for each step. A set bit means the step is done, and
 * isFlagEnabled then returns false for it. The flagPairs table links each single-bit value to a
 * Tutorial; findStepByFlag and canShowTutorial look up in opposite directions. setFlag changes
 * bits, saves them with apply() and posts the matching step on the EventBus. The constructor
 * announces the steps on offer and registers this object with the analytics tracker and the
 * settings; card clicks, the pro and weather callbacks and show() change the bits later.
 */
package app.launcher;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.core.Koin;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.context.GlobalContext;
import org.koin.core.component.KoinComponent;
import org.koin.core.scope.Scope;
import android.content.SharedPreferences;
import android.os.Build;

import dralalio.launcher.R;
import dralalio.launcher.dialog.BaseDialogController;
import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.notification.NotificationOnboardingPresenter;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;

/**
 * Keeps the onboarding progress as bit flags in shared preferences and builds the matching onboarding cards.
 */
public final class OnboardingController implements OnboardingCallback, AnalyticsTracker.AssistantListener, OnboardingTarget, KoinComponent, FlagController {
    public final AppContext appContext;
    public final FeatureFlags settings;
    public final SharedPreferences preferences;
    public final AnalyticsTracker featureSwitch;
    public final EventBus flagObserver;
    public final ItemPickerActions dialogHost;
    public final Analytics analytics;
    public final BaseDialogController.Payload dialogFactory;
    /**
     * Bit set of done steps, read back from preferences when the object is built. setFlag keeps it
     * and the stored value in step; show(true) and saveFlags also write it.
     */
    public long onboardingFlags;
    /**
     * The only link between bit values and steps, used in both directions. Each value is a single
     * bit, and no entry uses bit value 2, so findStepByFlag(2) throws.
     */
    public final List<Pair<Long, Tutorial>> flagPairs;

    /**
     * Builds the flag table, works out which steps this user may be offered, and posts each of
     * them if any is still not done. Registration as a listener comes last, after the startup
     * posts.
     */
    public OnboardingController(
            AppContext appContext,
            FeatureFlags settings,
            SharedPreferences preferences,
            AnalyticsTracker featureSwitch,
            EventBus flagObserver,
            ItemPickerActions dialogHost,
            Analytics analytics,
            BaseDialogController.Payload dialogFactory
    ) {
        super();
        this.appContext = appContext;
        this.settings = settings;
        this.preferences = preferences;
        this.featureSwitch = featureSwitch;
        this.flagObserver = flagObserver;
        this.dialogHost = dialogHost;
        this.analytics = analytics;
        this.dialogFactory = dialogFactory;
        // With no stored value the default 42937 is used. That is
        // 1+8+16+32+128+256+512+1024+8192+32768, so every step starts as done except
        // ONBOARDING_BUNDLE (64), WELLBEING_ANALYTICS_OPT_IN (2048), PRO_ONBOARDING_BUNDLE
        // (16384), PRO_PROMOTION (4) and the Xiaomi card (4096).
        this.onboardingFlags = preferences.getLong("dralalio.launcher.key.ONBOARDING_FLAGS", 42937L);
        this.flagPairs = ArraysKt.toList(new Pair[]{
                new Pair<>(1L, Tutorial.PRO_ONBOARDING_CALENDAR),
                new Pair<>(4L, Tutorial.PRO_PROMOTION),
                new Pair<>(8L, Tutorial.HIDE_APPS_ONBOARDING),
                new Pair<>(16L, Tutorial.NOTIFICATION_ONBOARDING),
                new Pair<>(32L, Tutorial.LEFT_ALPHABET_ONBOARDING),
                new Pair<>(64L, Tutorial.ONBOARDING_BUNDLE),
                new Pair<>(128L, Tutorial.SEARCH_GESTURE_CHANGED),
                new Pair<>(256L, Tutorial.FAMILIARIZE_ONBOARDING),
                new Pair<>(512L, Tutorial.SETTINGS_ONBOARDING),
                new Pair<>(1024L, Tutorial.PRO_ONBOARDING_WEATHER),
                new Pair<>(2048L, Tutorial.WELLBEING_ANALYTICS_OPT_IN),
                new Pair<>(4096L, Tutorial.XIAOMI_FULL_SCREEN_GESTURES_MIUI_12),
                new Pair<>(8192L, Tutorial.PRO_ONBOARDING_ENABLE_MEDIA_SECTION),
                new Pair<>(16384L, Tutorial.PRO_ONBOARDING_BUNDLE),
                new Pair<>(32768L, Tutorial.PRO_ONBOARDING_ICON_ASSISTANT)
        });
        // Steps that are offered to this user
        long flags;
        if (!featureSwitch.isEnabled()) {
            // 3064 is 8+16+32+64+128+256+512+2048, the steps that are not pro steps.
            flags = 3064L;
        } else {
            // 61433 is every table bit except PRO_PROMOTION (4) and the Xiaomi card (4096), so the
            // pro steps are included here.
            flags = 61433L;
        }
        // Skip the wellbeing opt-in unless the settings allow it
        if ((flags & 2048L) == 2048L && !Intrinsics.areEqual(settings.getBoolean("allow_wellbeing_opt_in_prompt"), Boolean.TRUE)) {
            // Clears only the wellbeing bit from the offered mask; the stored done bits are not
            // touched.
            flags &= ~2048L;
        }
        // Add the full screen gesture card on Xiaomi devices running MIUI 12 or newer.
        String incremental;
        int dotIndex;
        Integer miuiVersion;
        boolean showFullScreenGestureOnboarding = StringsKt.equals(Build.MANUFACTURER, "xiaomi", true)
                && SdkLevels.atLeastApi29
                && StringsKt.startsWith(incremental = Build.VERSION.INCREMENTAL, 'V', false)
                && (dotIndex = StringsKt.indexOf(incremental, '.', 0, false)) >= 0
                && (miuiVersion = StringsKt.toIntOrNull(incremental.substring(1, dotIndex))) != null
                && miuiVersion.intValue() >= 12;
        if (showFullScreenGestureOnboarding) {
            flags |= 4096L;
        }
        // True when at least one offered bit is not yet set in onboardingFlags. In that case every
        // offered step is posted, done or not, and nothing is posted when all of them are done.
        if (!((flags & this.onboardingFlags) == flags)) {
            // Walks the bits from lowest to highest and stops once the mask passes the highest
            // offered bit. For example, with flags 3064 the loop ends at mask 4096.
            for (int i = 0; i < 64; ++i) {
                long mask = 1L << i;
                if (mask > flags) {
                    break;
                }
                if ((flags & mask) == mask) {
                    // Each mask here is a single table bit, so findStepByFlag finds a step for it.
                    this.flagObserver.post(this.findStepByFlag(Long.valueOf(mask)), this);
                }
            }
        }
        featureSwitch.addListener(this, false);
        settings.getListeners().register(this);
    }

    @Override
    public final void onProBundleRequested() {
        // Pro users only get the bundle step marked done; others get the four single pro steps
        // marked done (41985 = 1+1024+8192+32768: calendar, weather, media section, icon
        // assistant).
        if (this.featureSwitch.isEnabled()) {
            this.setFlag(true, 16384L);
        } else {
            // Each bit goes through its own setFlag call, so each one is saved and posts its own
            // step.
            FlagBits.forEachFlag(41985L, (flag) -> {
                this.setFlag(true, ((Number) flag).longValue());
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final void onWeatherRequested() {
        // This is the same lookup used throughout the class: take this object's own Koin scope if
        // it is a KoinScopeComponent, otherwise the root scope of the global Koin context.
        Scope scope = (Object) this instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) this).getScope()
                : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
        WeatherController serviceLocator = (WeatherController) scope.get(Reflection.getOrCreateKotlinClass(WeatherController.class), null, null);
        // The weather step is marked done only when the weather controller reports itself visible;
        // otherwise the bit is left as it is.
        if (serviceLocator.isVisible()) {
            this.setFlag(true, 1024L);
        }
    }

    @Override
    public final void saveFlags() {
        // Writes the in-memory bits as they stand. apply() saves in the background, so a read
        // right after may still see the old value.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong("dralalio.launcher.key.ONBOARDING_FLAGS", this.onboardingFlags);
        editor.apply();
    }

    /**
     * Sets the default state for a set of steps. Each setFlag call saves and posts on its own, so
     * listeners may see up to seven separate updates.
     */
    @Override
    public final void applyDefaultFlags() {
        // The search gesture step is marked done when HOME_SEARCH is false. When HOME_SEARCH is
        // true, or missing (default true), setFlag is asked to clear the bit.
        setFlag(!this.preferences.getBoolean("dralalio.launcher.key.HOME_SEARCH", true), 128L);
        Scope scope = (Object) this instanceof KoinScopeComponent
                ? ((KoinScopeComponent) (Object) this).getScope()
                : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
        // The hide-apps step (8) follows the subscription: it is done while the subscription is
        // active.
        setFlag(((Client) scope.get(Reflection.getOrCreateKotlinClass(Client.class), null, null))
                .getSubscription().isActive(), 8L);
        // Asks to clear the left alphabet step, then marks bundle (64), notification (16),
        // settings (512) and familiarize (256) as done.
        setFlag(false, 32L);
        setFlag(true, 64L);
        setFlag(true, 16L);
        setFlag(true, 512L);
        setFlag(true, 256L);
    }

    @Override
    public final TutorialHsi createCard(Tutorial step, TutorialHsi.Builder host) {
        switch (step) {
            case ONBOARDING_BUNDLE: {
                return CardFactory.create(host.context, host, R.string.onboarding_bundle, null, R.string.button_show_me_how, null, R.drawable.ic_light_bulb_24dp, 0, (state, view) -> {
                    // Marks the bundle step done first, then reopens the steps chosen by the
                    // remote setting, so the bundle card gives way to the single cards it
                    // contains.
                    this.setFlag(true, 64L);
                    Analytics.DefaultImpls.logEvent(this.analytics, "onboarding_open_bundle");
                    Long value = this.settings.getLong("onboarding_bundle_flags");
                    // The setting picks which steps the bundle reopens, limited by the mask 0x338
                    // = 8+16+32+256+512. If the setting is missing, 56 is used, so 56 & 0x338 =
                    // 56, which clears hide apps (8), notification (16) and left alphabet (32).
                    long flags = (value != null ? value.longValue() : 56L) & 0x338L;
                    for (int i = 0; i < 64; ++i) {
                        long mask = 1L << i;
                        if (mask > flags) break;
                        if ((flags & mask) == mask) {
                            // Clears one bit at a time, so each reopened step is saved and posted
                            // on its own.
                            this.setFlag(false, mask);
                        }
                    }
                    return Unit.INSTANCE;
                });
            }
            case SEARCH_GESTURE_CHANGED: {
                return CardFactory.create(host.context, host, R.string.pref_search_gesture_change_message, null, R.string.button_great, null, R.drawable.ic_gesture_swipe_up, 0, (state, view) -> {
                    this.setFlag(true, 128L);
                    return Unit.INSTANCE;
                });
            }
            case NOTIFICATION_ONBOARDING: {
                return CardFactory.create(host.context, host, R.string.notification_onboarding_title, null, R.string.button_enable, null, R.drawable.ic_message_24dp, 0, (state, view) -> {
                    Scope scope = (Object) this instanceof KoinScopeComponent
                            ? ((KoinScopeComponent) (Object) this).getScope()
                            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                    final NotificationOnboardingPresenter notificationOnboardingPresenter = (NotificationOnboardingPresenter) scope.get(Reflection.getOrCreateKotlinClass(NotificationOnboardingPresenter.class), null, null);
                    notificationOnboardingPresenter.showPermissionDialog();
                    return Unit.INSTANCE;
                });
            }
            case HIDE_APPS_ONBOARDING: {
                return CardFactory.create(host.context, host, R.string.hide_apps_optimize_app_list, null, R.string.button_sure, null, R.drawable.ic_clean_up_24dp, 0, (state, view) -> {
                    Scope scope = (Object) this instanceof KoinScopeComponent
                            ? ((KoinScopeComponent) (Object) this).getScope()
                            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                    HomeScreen homeScreen = (HomeScreen) scope.get(Reflection.getOrCreateKotlinClass(HomeScreen.class), null, null);
                    homeScreen.toggleHiddenApps(false);
                    return Unit.INSTANCE;
                });
            }
            case LEFT_ALPHABET_ONBOARDING: {
                return CardFactory.create(host.context, host, R.string.left_alphabet_onboarding_message, null, R.string.button_okay, null, R.drawable.ic_arrow_back_24dp, 0, (state, view) -> {
                    // Opens the left alphabet dialog through dialogHost, then marks the step done,
                    // whether or not the user finishes the dialog.
                    OnboardingModel selection = new OnboardingModel(new BindingCombiner(this));
                    this.dialogHost.setSelection(selection, null);
                    this.setFlag(true, 32L);
                    return Unit.INSTANCE;
                });
            }
            case FAMILIARIZE_ONBOARDING: {
                return CardFactory.create(host.context, host, R.string.familiarize_onboarding_message, null, R.string.button_alright, null, R.drawable.ic_trending_up_24dp, 0, (state, view) -> {
                    this.setFlag(true, 256L);
                    return Unit.INSTANCE;
                });
            }
            case SETTINGS_ONBOARDING: {
                return CardFactory.create(host.context, host, R.string.settings_onboarding_message, null, R.string.button_great, null, R.drawable.settings_gear, 0, (state, view) -> {
                    // Same pattern as the left alphabet card: the settings dialog is opened, then
                    // bit 512 is set.
                    OnboardingModel selection = new OnboardingModel(new SettingsSelection(this));
                    this.dialogHost.setSelection(selection, null);
                    this.setFlag(true, 512L);
                    return Unit.INSTANCE;
                });
            }
            case XIAOMI_FULL_SCREEN_GESTURES_MIUI_12: {
                return CardFactory.create(host.context, host, R.string.dialog_xiaomi_gesture_navigation_summary, null, R.string.button_more, null, R.drawable.ic_gesture_swipe_up, 0, (state, view) -> {
                    // Shows the gesture navigation picker only. The Xiaomi bit is not set here.
                    ItemPickerActions.Defaults.getSelectionDefault(this.dialogHost, new GestureNavigationLambda(this));
                    return Unit.INSTANCE;
                });
            }
            case PRO_ONBOARDING_WEATHER: {
                return CardFactory.create(host.context, host, R.string.weather_enable_prompt, null, R.string.button_show_me_how, null, R.drawable.ic_sun_24dp, 0, (state, view) -> {
                    Scope scope = (Object) this instanceof KoinScopeComponent
                            ? ((KoinScopeComponent) (Object) this).getScope()
                            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                    WeatherController weatherController = (WeatherController) scope.get(Reflection.getOrCreateKotlinClass(WeatherController.class), null, null);
                    weatherController.showPrompt();
                    return Unit.INSTANCE;
                });
            }
            case PRO_ONBOARDING_CALENDAR: {
                return CardFactory.create(host.context, host, R.string.pref_calendar_home_events_explanation, null, R.string.button_more, null, R.drawable.ic_event_24dp, 0, (state, view) -> {
                    Scope scope = (Object) this instanceof KoinScopeComponent
                            ? ((KoinScopeComponent) (Object) this).getScope()
                            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                    CalendarAgendaLoader calendarAgendaLoader = (CalendarAgendaLoader) scope.get(Reflection.getOrCreateKotlinClass(CalendarAgendaLoader.class), null, null);
                    calendarAgendaLoader.showAtAGlanceDialog();
                    return Unit.INSTANCE;
                });
            }
            case WELLBEING_ANALYTICS_OPT_IN: {
                return CardFactory.create(host.context, host, R.string.wellbeing_research_opt_in, null, R.string.button_more, null, R.drawable.ic_volunteer_activism, 0, (state, view) -> {
                    Scope scope = (Object) this instanceof KoinScopeComponent
                            ? ((KoinScopeComponent) (Object) this).getScope()
                            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                    AnalyticsController action = (AnalyticsController) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsController.class), null, null);
                    // The opt-in task is posted to the controller's handler rather than run
                    // inline.
                    WellbeingOptInTask task = new WellbeingOptInTask(0, action);
                    action.handler.post(task);
                    return Unit.INSTANCE;
                });
            }
            case PRO_ONBOARDING_ENABLE_MEDIA_SECTION: {
                return CardFactory.create(host.context, host, R.string.music_apps_introduction, null, R.string.button_more, null, R.drawable.ic_music_note_24dp, 0, (state, view) -> {
                    Scope scope = (Object) this instanceof KoinScopeComponent
                            ? ((KoinScopeComponent) (Object) this).getScope()
                            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                    MusicPermissionController mediaSection = ((HomeScreen) scope.get(Reflection.getOrCreateKotlinClass(HomeScreen.class), null, null)).getViewModel().mediaSection;
                    // The media section job is started in the section's own coroutine scope, so
                    // this click returns before the job has run.
                    MediaSectionJob job = new MediaSectionJob(mediaSection, false, null);
                    BuildersKt.launch(mediaSection.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                    return Unit.INSTANCE;
                });
            }
            case PRO_ONBOARDING_BUNDLE: {
                return CardFactory.create(host.context, host, R.string.pro_bundle, null, R.string.button_show_me_how, null, R.drawable.ic_niagara_outlined_with_spark, 0, (state, view) -> {
                    // Marks the bundle done, then the four single pro steps in 41985 through
                    // EnableFlagsAction, like onProBundleRequested does for users who are not pro.
                    this.setFlag(true, 16384L);
                    FlagBits.forEachFlag(41985L, new EnableFlagsAction(this));
                    return Unit.INSTANCE;
                });
            }
            case PRO_ONBOARDING_ICON_ASSISTANT: {
                return CardFactory.create(host.context, host, R.string.icon_assistant_benefit, null, R.string.button_okay, null, R.drawable.ic_pen_tool, 0, (state, view) -> {
                    boolean scoped = (Object) this instanceof KoinScopeComponent;
                    Scope scope = scoped
                            ? ((KoinScopeComponent) (Object) this).getScope()
                            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                    IconPackController iconPackController = (IconPackController) scope.get(Reflection.getOrCreateKotlinClass(IconPackController.class), null, null);
                    // The same scope choice is made a second time to fetch HomeScreen, which is
                    // passed to the icon assistant.
                    Scope homeScope = scoped
                            ? ((KoinScopeComponent) (Object) this).getScope()
                            : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                    iconPackController.showIconAssistantFeatures((HomeScreen) homeScope.get(Reflection.getOrCreateKotlinClass(HomeScreen.class), null, null));
                    return Unit.INSTANCE;
                });
            }
            default: {
                throw new SwitchCaseException(step);
            }
        }
    }

    /**
     * Shows the onboarding again (secret command "onboarding"): every step the start may offer is announced, and the
     * listeners show the ones isOnboardingEnabled allows. With reset set, every step's done bit is
     * cleared and saved first, so each step counts as not yet done.
     */
    public final void show(boolean reset) {
        if (reset) {
            this.onboardingFlags = 0L;
            saveFlags();
        }
        // The steps the start may announce (61433): not PRO_PROMOTION, which is no onboarding
        // card, nor the device-specific Xiaomi card.
        for (Pair<Long, Tutorial> pair : this.flagPairs) {
            // Tests each entry's bit against 61433. For example, PRO_PROMOTION (4) gives 4 & 61433
            // = 0 and is skipped, while WELLBEING_ANALYTICS_OPT_IN (2048) is posted.
            if ((pair.getFirst() & 61433L) != 0L) {
                this.flagObserver.post(pair.getSecond(), this);
            }
        }
    }

    @Override
    public final boolean isFlagEnabled(long flag) {
        if ((this.onboardingFlags & flag) == flag) {
            return false;
        } else if ((flag & 0xe401L) == flag) {
            // Pro onboarding steps
            return this.featureSwitch.isEnabled();
        } else if (flag == 16L) {
            return this.appContext.supportsNotificationOnboarding;
        } else if (flag == 2048L) {
            return Intrinsics.areEqual(this.settings.getBoolean("allow_wellbeing_opt_in_prompt"), Boolean.TRUE);
        }
        return true;
    }

    @Override
    public final boolean canShowTutorial(Tutorial step) {
        // Finds the table entry for the step by identity. A step missing from the table throws
        // SwitchCaseException instead of returning false.
        Pair<Long, Tutorial> flagPair = this.flagPairs.stream()
                .filter((pair) -> pair.getSecond() == step)
                .findFirst()
                .orElse(null);
        if (flagPair != null) {
            long flag = flagPair.getFirst();
            return this.isFlagEnabled(flag);
        } else {
            throw new SwitchCaseException(step);
        }
    }

    /**
     * @param shouldEnable Whether the flags should be added or removed.
     * @param flag One or more flag bits. Use multiple flags for batch operation.
     */
    public final void setFlag(boolean shouldEnable, long flag) {
        // Cancel if target state already matches current state
        if ((flag & this.onboardingFlags) == flag == shouldEnable) {
            // Leaves the bits alone and posts nothing when the early-return check matches.
            return;
        }
        // Keeps the field and the stored value in step. Unlike saveFlags, the save is done here
        // directly.
        this.onboardingFlags = (shouldEnable ? this.onboardingFlags | flag : this.onboardingFlags & ~flag);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong("dralalio.launcher.key.ONBOARDING_FLAGS", this.onboardingFlags);
        editor.apply();
        try {
            // Only a flag equal to one table value finds a step. A combined value such as 41985
            // throws inside findStepByFlag, and the catch makes the change go unannounced.
            flagObserver.post(this.findStepByFlag(flag), this);
        } catch (SwitchCaseException e) {
            // Flags that don't match a single step are not announced
        }
    }

    public final Tutorial findStepByFlag(long flag) {
        // The flag is turned into text up front, so both failure paths report the same value.
        String errorMessage = String.valueOf(flag);
        // The match is exact, not a bit test. 3 matches nothing and throws, even though bit 1
        // belongs to PRO_ONBOARDING_CALENDAR.
        Tutorial step = flagPairs.stream()
                .filter((pair) -> pair.getFirst().longValue() == flag)
                .findFirst()
                .orElseThrow(() -> new SwitchCaseException(errorMessage))
                .getSecond();
        if (step != null) return step;
        else throw new SwitchCaseException(errorMessage);
    }

    @Override
    public final void onFlagsChanged(Account2.Flags flags) {
        // Announce every step of the pro onboarding mask
        FlagBits.forEachFlag(58369L, (flag) -> {
            Tutorial step = this.findStepByFlag(((Number) flag).longValue());
            this.flagObserver.post(step, this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void dismiss() {
        // Posts the wellbeing step without changing any bit, so listeners check it again.
        Tutorial step = findStepByFlag(2048L);
        this.flagObserver.post(step, this);
    }

    @Override
    public final void enableFlag(long flags) {
        // May receive several bits; setFlag then saves them all but posts nothing if they match no
        // single step.
        this.setFlag(true, flags);
    }

    @Override
    public final void disableOnboardingBundle() {
        this.setFlag(false, 64L);
    }

    @Override
    public final Koin getKoin() {
        // Always the global Koin context, which is also the one whose root scope the lookups above
        // fall back to.
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final void clearProBundleFlag() {
        // Asks setFlag to clear the pro bundle bit.
        this.setFlag(false, 16384L);
    }

    @Override
    public final void clearWellbeingFlag() {
        // Asks setFlag to clear the wellbeing opt-in bit.
        this.setFlag(false, 2048L);
    }
}
