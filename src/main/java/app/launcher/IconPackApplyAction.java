/*
 * Builds the dialog for applying an icon pack. Given the DialogActions receiver, it sets the
 * title, adds a shortcut preview made from the held pack and icon, adds an entry labelled with the
 * okay string, and clears the view-ready hook.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

public final class IconPackApplyAction extends Lambda implements Function1
{
    public final IconPackInfo host;
    public final Drawable icon;

    public IconPackApplyAction(final IconPackInfo host, final Drawable icon) {
        super(1);
        this.host = host;
        this.icon = icon;
    }

    @Override
    public final Object invoke(final Object p1) {
        final DialogActions dialogActions = (DialogActions)p1;
        dialogActions.setTitle(dialogActions.getText(R.string.icon_pack_apply));
        // ShortcutPreviewBuilder fills the preview layout using the held IconPackInfo and
        // Drawable.
        dialogActions.addButton(R.layout.dialog_content_shortcut_preview, new ShortcutPreviewBuilder(this.host, this.icon));
        // 62 is the default-argument mask for the trailing optional parameters
        DialogActions.Defaults.addEditTextDefault(dialogActions, dialogActions.getText(R.string.button_okay), null, false, false, false, null, 62);
        dialogActions.setOnViewReady(null);
        return Unit.INSTANCE;
    }
}
