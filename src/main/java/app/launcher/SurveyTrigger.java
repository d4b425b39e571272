/*
 * Offers the phone-overuse survey as a dialog event. It subscribes itself to the event bus for
 * that one event type, answers whether the event is enabled from the dismiss state, and builds a
 * dialog whose show button launches the survey coroutine on the stats store's scope. It registers
 * with the bus again when the survey preference key changes or on reset.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.content.SharedPreferences;

import dralalio.launcher.R;

public final class SurveyTrigger implements OnboardingCallback, SharedPreferences.OnSharedPreferenceChangeListener, OnboardingTarget {
    public final StatsStore repository;
    public final UsageAnalyticsController dismissState;
    public final EventBus eventBus;

    public SurveyTrigger(StatsStore repository, UsageAnalyticsController dismissState, EventBus eventBus, SharedPreferences preferences, FeatureFlags preferenceManager) {
        this.repository = repository;
        this.dismissState = dismissState;
        this.eventBus = eventBus;
        // Registering in the constructor makes the trigger live as soon as it is built; the
        // preferences and the feature-flag registry also hold it as a listener from here on.
        eventBus.register(EventType.WELLBEING_PHONE_OVERUSE_SURVEY, this);
        // SharedPreferences keeps change listeners weakly, so this object must stay referenced
        // elsewhere to keep getting callbacks.
        preferences.registerOnSharedPreferenceChangeListener(this);
        preferenceManager.getRegistry().register(this);
    }

    @Override
    public final DialogState createDialog(EventType eventType, DialogState.TaskFuture future) {
        if (eventType == EventType.WELLBEING_PHONE_OVERUSE_SURVEY) {
            // Launches the overuse survey flow on the stats store's scope
            final class ShowSurveyAction extends FunctionBase implements Function2 {
                ShowSurveyAction() {
                    super(2);
                }

                @Override
                public final Object invoke(Object dialog, Object view) {
                    StatsStore statsStore = SurveyTrigger.this.repository;
                    CoroutineLauncher.launch(statsStore.scope, null, new OveruseSurveyCoroutine(statsStore, null), 3);
                    return Unit.INSTANCE;
                }
            }
            return DialogBuilder.create(future.context, future, R.string.survey_arrived, null, R.string.button_show, null, R.drawable.ic_lotus, 0, new ShowSurveyAction(), 212);
        }
        // Only the overuse survey event is handled; any other type is a caller error.
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // Other keys are ignored; only this key registers the survey event again.
        if (Equality.areEqual(str, "dralalio.launcher.key.SHOW_PHONE_OVERUSE_SURVEY")) {
            this.eventBus.register(EventType.WELLBEING_PHONE_OVERUSE_SURVEY, this);
        }
    }

    @Override
    public final boolean isEventEnabled(EventType eventType) {
        if (eventType == EventType.WELLBEING_PHONE_OVERUSE_SURVEY) {
            return this.dismissState.getShowOveruseSurvey();
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public final void onReset() {
        this.eventBus.register(EventType.WELLBEING_PHONE_OVERUSE_SURVEY, this);
    }
}
