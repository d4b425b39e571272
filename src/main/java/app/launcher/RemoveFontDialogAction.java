/*
 * One-argument Kotlin lambda that fills in a confirmation dialog for removing a font file. The
 * title is the display name derived from the file name, then a confirm message and an
 * okay-labelled field bound to an InputDialog2 for the file are added. The cancel listener is
 * cleared and the lambda returns Unit.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;
import java.io.File;

public final class RemoveFontDialogAction extends Lambda implements Transformer {
    public final File file;
    public final FontManager2 context;

    public RemoveFontDialogAction(FontManager2 fontManager, File file) {
        super(1);
        this.context = fontManager;
        this.file = file;
    }

    @Override public final Object invoke(Object obj) {
        DialogActions dialog = (DialogActions) obj;
        File file = this.file;
        String name = file.getName();
        FontManager2 fontManager = this.context;
        // Fails with NullPointerException on a null manager, although only the static
        // fontDisplayName is called.
        fontManager.getClass();
        dialog.setTitle(FontManager2.fontDisplayName(name));
        DialogActions.DialogDefaultsKt.setMessageDefault(dialog, dialog.getText(R.string.font_remove_confirm_message_v2), false, false, 6);
        DialogActions.DialogDefaultsKt.addEditTextDefault(dialog, dialog.getText(R.string.button_okay), null, false, false, false, new InputDialog2(file, null), 30);
        dialog.setOnCancelListener(null);
        return Unit.INSTANCE;
    }
}
