/*
 * Configures a dialog that asks for an app link. Invoked with the dialog builder, it sets the
 * localized title and adds a text input whose entry is handed to the host.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
public final class AppLinkDialogAction extends Lambda implements kotlin.jvm.functions.Function1 {

    public final SecretCommandHandler host;

    public AppLinkDialogAction(SecretCommandHandler host) {
        super(1);
        this.host = host;
    }

    @Override
    public final Object invoke(Object o) {
        dralalio.launcher.dialog.DialogActions dialog = (dralalio.launcher.dialog.DialogActions) o;
        CharSequence dialogTitle = dialog.getText(dralalio.launcher.R.string.dialog_app_link_title);
        dialog.setTitle(dialogTitle);
        // The input starts with a fixed sample link, and its callback is built around host, so
        // each entered value goes to that handler.
        dralalio.launcher.dialog.DialogActions.Defaults.addTextInputDefault(
                dialog,
                null, null, "https://vendor.example/app-link/test", null, 0, false,
                null, null,
                new HandleAppLinkCallback(this.host),
                null,
                1531);
        return Unit.INSTANCE;
    }
}
