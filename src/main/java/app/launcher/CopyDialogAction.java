/*
 * Fills in a dialog given as its one argument with the stored title and message, adds a copy
 * button, sets the cancel action to null, and returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import dralalio.launcher.R;

public final class CopyDialogAction extends AbstractLambda implements UnaryFunction {
    public final CharSequence title;
    public final CharSequence message;

    @Override
    public final Object invoke(Object obj) {
        dralalio.launcher.dialog.DialogBuilder dialog = (dralalio.launcher.dialog.DialogBuilder) obj;
        dialog.setTitle(this.title);
        CharSequence message = this.message;
        dralalio.launcher.dialog.DialogBuilder.Companion.setMessage(dialog, message, false, true, 2);
        // The button label comes from the copy string resource, and its action gets the message
        // text, not the title.
        dralalio.launcher.dialog.DialogBuilder.Companion.addButton(dialog, dialog.getText(R.string.button_copy), null, false, false, false, new CopyTextAction(message, null), 30);
        dialog.setCancelAction(null);
        return Unit.INSTANCE;
    }

    public CopyDialogAction(CharSequence charSequence, CharSequence charSequence2) {
        super(1);
        this.title = charSequence;
        this.message = charSequence2;
    }
}
