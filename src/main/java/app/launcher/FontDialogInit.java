/*
 * Builds a cancelable font dialog on the DialogActions receiver, with a title, a content layout
 * bound to the font manager and a summary message. Only when the manager's premium checker reports
 * premium does it add an apply action whose callback holds the manager; otherwise it passes the
 * manager's navigator to setBehavior. It clears the dismiss handler and returns Unit.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class FontDialogInit extends Lambda implements Transformer {
    public final FontManager2 state;

    public FontDialogInit(FontManager2 state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object $this$dialog) {
        DialogActions dialog = (DialogActions) $this$dialog;

        dialog.setTitle(dialog.getText(R.string.font_family_niagara_pro));
        dialog.setCancelable(true);
        FontManager2 fontManager = state;
        dialog.addButton(R.layout.dialog_content_font_niagara_pro, new FontDialogContent(fontManager));
        DialogActions.DefaultImpls.setMessageDefault(
                dialog,
                dialog.getText(R.string.font_niagara_neo_summary),
                false,
                false,
                6);

        // Premium status is checked each time the dialog is built, so a change in status shows up
        // the next time it opens.
        if (fontManager.premiumChecker.isPremium()) {
            DialogActions.DefaultImpls.addEditTextDefault(
                    dialog,
                    dialog.getText(R.string.font_apply),
                    null,
                    true,
                    false,
                    false,
                    new FontApplyCallback(fontManager, null),
                    26);
        } else {
            dialog.setBehavior(fontManager.navigator, true);
        }

        dialog.setOnDismiss(null);
        return Unit.INSTANCE;
    }
}
