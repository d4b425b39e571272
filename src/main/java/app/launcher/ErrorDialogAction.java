/*
 * A one-argument Kotlin lambda that fills in an error dialog for a command. It sets a generic
 * "unknown error" title, sets a message that embeds the stored command, and adds an okay control.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class ErrorDialogAction extends Lambda
        implements Function1 {
    /**
     * The command text is captured at construction and inserted into the error message each time
     * the lambda runs.
     */
    public final String command;

    @Override
    public final Object invoke(Object dialog) {
        // The single argument must be a DialogActions; any other type makes this cast throw
        // ClassCastException.
        DialogActions dialogActions = (DialogActions) dialog;
        CharSequence title = dialogActions.getText(R.string.error_unknown);
        dialogActions.setTitle(title);
        String message = dialogActions.getContext().getString(R.string.secret_command_dialog_error_message,
                command);
        DialogActions.Defaults.setMessageDefault(dialogActions, message, false, false, 6);
        CharSequence okayText = dialogActions.getText(R.string.button_okay);
        DialogActions.Defaults.addEditTextDefault(dialogActions, okayText, null, false, false, false, null, 62);
        return Unit.INSTANCE;
    }

    public ErrorDialogAction(String command) {
        // Passes arity 1 so Kotlin treats this object as a function of one argument.
        super(1);
        this.command = command;
    }
}
