/*
 * Configures the gesture navigation dialog for an onboarding host. It sets the title and message,
 * adds a learn-more entry bound to a LearnMoreAction and a dismiss entry, and then attaches a
 * custom view builder tied to the host controller.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class GestureNavigationLambda extends Lambda implements Function1 {
    public final OnboardingController host;

    @Override
    public final Object invoke(Object value) {
        DialogActions it = (DialogActions) value;
        // setTitleAndGetText sets the title on the dialog and returns the message text that is
        // passed on as the message.
        DialogActions.Defaults.setMessageDefault(it, TextHelper.setTitleAndGetText(it, R.string.dialog_gesture_navigation_title, R.string.dialog_xiaomi_gesture_navigation_message), false, false, 6);
        CharSequence learnMoreText = it.getText(R.string.button_learn_more);
        LearnMoreAction learnMoreAction = new LearnMoreAction(null);
        DialogActions.Defaults.addEditTextDefault(it, learnMoreText, null, false, false, false, learnMoreAction, 30);
        CharSequence dismissText = it.getText(R.string.button_dismiss);
        DialogActions.Defaults.addCheckboxDefault(it, dismissText, null, 6);
        // The custom view builder gets the host controller, so the dialog's custom view can reach
        // it.
        it.setCustomViewBuilder(new CustomViewBuilder(this.host));
        return Unit.INSTANCE;
    }

    public GestureNavigationLambda(OnboardingController onboardingController) {
        super(1);
        this.host = onboardingController;
    }
}
