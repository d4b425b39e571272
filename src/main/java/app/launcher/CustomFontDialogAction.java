/*
 * Builds the "add custom font" dialog as a one-argument Kotlin lambda that receives a
 * DialogActions. It sets the title, makes the dialog cancelable and adds a subtitle with a help
 * link. The premium check on the FontManager2 decides the body: premium users get a button that
 * runs CustomFontPickAction, and others get the FontManager2's navigator as the dialog behavior.
 * Either way the dialog is shown, and the lambda returns Unit.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class CustomFontDialogAction extends Lambda implements Transformer {
    public final FontManager2 settings;

    public CustomFontDialogAction(FontManager2 settings) {
        super(1);
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object arg) {
        // The caller must pass a DialogActions; any other argument fails this cast with
        // ClassCastException.
        DialogActions dialogActions = (DialogActions)arg;
        dialogActions.setTitle(dialogActions.getText(R.string.font_add_custom_font));
        dialogActions.setCancelable(true);
        dialogActions.setSubtitle(dialogActions.getText(R.string.font_add_custom_font_summary), "https://help.example/article/79-custom-fonts");
        FontManager2 fontManager2 = this.settings;
        if (fontManager2.premiumChecker.isPremium()) {
            DialogActions.DialogDefaultsKt.addEditTextDefault(dialogActions, dialogActions.getText(R.string.font_add_custom_font_button), null, true, false, false, new CustomFontPickAction(fontManager2, null), 26);
        } else {
            dialogActions.setBehavior(fontManager2.navigator, true);
        }
        dialogActions.show(null);
        return Unit.INSTANCE;
    }
}
