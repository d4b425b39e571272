package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

/**
 * Fills a dialog that shows one piece of information: the title, the text as a selectable
 * message so it can be copied, and an okay button.
 */
public final class InfoDialogAction extends Lambda implements Function1 {
    public final CharSequence title;
    public final CharSequence text;

    public InfoDialogAction(CharSequence title, CharSequence text) {
        super(1);
        this.title = title;
        this.text = text;
    }

    @Override
    public final Object invoke(Object dialog) {
        DialogActions dialogActions = (DialogActions) dialog;
        dialogActions.setTitle(this.title);
        dialogActions.setMessage(this.text, true, false);
        DialogActions.Defaults.addEditTextDefault(dialogActions, dialogActions.getText(R.string.button_okay), null, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
