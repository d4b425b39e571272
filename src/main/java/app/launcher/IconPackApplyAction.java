package app.launcher;

import kotlin.jvm.internal.Lambda;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

/**
 * Builds the dialog shown when applying an icon pack: title, shortcut preview and an okay button.
 */
public final class IconPackApplyAction extends Lambda implements Transformer
{
    public final DialogResult2 host;
    public final Drawable icon;

    public IconPackApplyAction(final DialogResult2 host, final Drawable icon) {
        super(1);
        this.host = host;
        this.icon = icon;
    }

    @Override
    public final Object invoke(final Object p1) {
        final DialogActions dialogActions = (DialogActions)p1;
        dialogActions.setTitle(dialogActions.getText(R.string.icon_pack_apply));
        // The preview builder gets the host and the icon passed in at construction.
        dialogActions.addButton(R.layout.dialog_content_shortcut_preview, new ShortcutPreviewBuilder(this.host, this.icon));
        // 62 is the default-argument mask for the trailing optional parameters
        DialogActions.Companion.addEditTextDefault$default(dialogActions, dialogActions.getText(R.string.button_okay), null, false, false, false, null, 62);
        // Clears any dismiss listener, so dismissing runs no extra callback.
        dialogActions.setOnDismissListener(null);
        // Returns Unit because this lambda stands in for a function with no useful result.
        return Unit.INSTANCE;
    }
}
