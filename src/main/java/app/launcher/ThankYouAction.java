/*
 * Fills a dialog with the survey thank-you title and a message loaded from a raw resource.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import dralalio.launcher.dialog.DialogActions;

public final class ThankYouAction extends Lambda implements Transformer {
    /**
     * The action holds no state, so this one INSTANCE can be reused for every dialog.
     */
    public static final ThankYouAction INSTANCE = new ThankYouAction();

    public ThankYouAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DialogActions dialog = (DialogActions) obj;
        dialog.setTitle(dialog.getText(dralalio.launcher.R.string.survey_thank_you));
        DialogActions.DefaultImpls.setRawMessage(dialog, dralalio.launcher.R.raw.wellbeing_update, false, 14);
        return Unit.INSTANCE;
    }
}
