/*
 * Two-argument factory that builds a new onboarding dialog on each call from a model, an activity
 * host and the controller's shared dialog factory.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
/**
 * Function that knows how to create an AlphabetOnboardingDialog dialog
 */
public final class BindingCombiner extends Lambda implements Function2 {

    public final OnboardingController source;

    public BindingCombiner(OnboardingController source) {
        super(2);
        this.source = source;
    }

    /**
     * The arguments must arrive as model first, then activity host; any other types fail the casts
     * with ClassCastException.
     */
    @Override
    public final Object invoke(Object payload, Object activity) {
        OnboardingModel billingPayload = (OnboardingModel) payload;
        ActivityHost activityHost = (ActivityHost) activity;
        return new AlphabetOnboardingDialog(activityHost, billingPayload, source.dialogFactory);
    }
}
