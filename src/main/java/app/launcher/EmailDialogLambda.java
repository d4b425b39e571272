/*
 * Configures a dialog that asks for an email address. It picks one of two message strings and adds
 * a text field with a continue button bound to an action for the dialog host, then returns Unit.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class EmailDialogLambda extends Lambda implements Transformer {
    public final CalendarScope dialogHost;

    public EmailDialogLambda(final CalendarScope dialogHost) {
        // Arity 1: the dialog is the only argument.
        super(1);
        this.dialogHost = dialogHost;
    }

    @Override
    public final Object invoke(final Object item) {
        final DialogActions dialog = (DialogActions) item;
        final String dialogMessage = TextHelper.pickText(dialog, R.string.account_please_enter_email,
                R.string.purchase_email_required);
        DialogActions.DialogDefaultsKt.setMessageDefault(dialog, dialogMessage, false, false, 6);
        DialogActions.DialogDefaultsKt.addEditTextDefault(dialog, dialog.getText(dralalio.launcher.R.string.button_continue),
                null, false, false, false,
                new EmailContinueAction(dialogHost, null), 30);
        return Unit.INSTANCE;
    }
}
