package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

/**
 * Fills the dialog of the "checkvibration" command with the message telling whether vibration
 * effects are supported, and an okay button.
 */
public final class VibrationStatusAction extends Lambda implements Function1 {
    public final int messageRes;

    public VibrationStatusAction(int messageRes) {
        super(1);
        this.messageRes = messageRes;
    }

    @Override
    public final Object invoke(Object dialog) {
        DialogActions dialogActions = (DialogActions) dialog;
        // DialogComposer needs a title; this dialog has none to show.
        dialogActions.setTitle("");
        dialogActions.setMessage(dialogActions.getText(this.messageRes), false, false);
        DialogActions.Defaults.addEditTextDefault(dialogActions, dialogActions.getText(R.string.button_okay), null, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
