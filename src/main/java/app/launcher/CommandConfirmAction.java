package app.launcher;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;
import dralalio.launcher.dialog.SimpleSheetDialog;

/**
 * Fills the dialog that asks before a secret command runs. The run button hands the normalized
 * command to the handler, which then shows the unknown-command error if it is not recognised.
 */
public final class CommandConfirmAction extends Lambda implements Function1 {
    public final String command;
    public final SecretCommandHandler handler;

    public CommandConfirmAction(String command, SecretCommandHandler handler) {
        super(1);
        this.command = command;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object dialog) {
        DialogActions dialogActions = (DialogActions) dialog;
        dialogActions.setTitle(dialogActions.getText(R.string.secret_command_dialog_confirm_title));
        dialogActions.setMessage(dialogActions.getContext().getString(R.string.secret_command_dialog_confirm_message, this.command), false, false);
        // The cancel button only closes the dialog; the run button closes it and runs the command.
        dialogActions.addCheckbox(dialogActions.getText(R.string.button_cancel), true, null);
        dialogActions.addEditText(dialogActions.getText(R.string.button_run), null, false, false, true, new RunCommand());
        return Unit.INSTANCE;
    }

    /** Runs the confirmed command. */
    final class RunCommand extends Lambda<Object> implements Function3<SimpleSheetDialog, View, Continuation<? super Unit>, Object> {
        RunCommand() {
            super(3);
        }

        @Override
        public Object invoke(SimpleSheetDialog sheet, View view, Continuation<? super Unit> continuation) {
            CommandConfirmAction.this.handler.handleCommand(CommandConfirmAction.this.command, true);
            return Unit.INSTANCE;
        }
    }
}
