/*
 * Adapts an OnboardingController into a two-argument function that casts its arguments and builds
 * the dialog, passing the controller's dialog factory along as the payload.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Function that knows how to create the settings onboarding dialog (SettingsOnboardingDialog).
 */
public final class SettingsSelection extends Lambda implements Function2 {

    public final OnboardingController source;

    public SettingsSelection(OnboardingController source) {
        // Lambda takes the function's arity: two, for invoke's payload and activity.
        super(2);
        this.source = source;
    }

    @Override
    public final Object invoke(Object payload, Object activity) {
        OnboardingModel model = (OnboardingModel) payload;
        ActivityHost activityHost = (ActivityHost) activity;
        return new SettingsOnboardingDialog(activityHost, model, source.dialogFactory);
    }
}
