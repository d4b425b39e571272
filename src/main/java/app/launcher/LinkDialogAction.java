package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogActions;

/**
 * Fills the "linkinternal" dialog: one input for a link, which is opened with the app that
 * handles it when confirmed.
 */
public final class LinkDialogAction extends Lambda implements Function1 {
    public final DebugActions helper;

    public LinkDialogAction(DebugActions helper) {
        super(1);
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object o) {
        DialogActions dialog = (DialogActions) o;
        dialog.setTitle(dialog.getText(R.string.dialog_link_title));
        // Same defaults as the app link dialog: only the hint and the confirm callback are given.
        DialogActions.Defaults.addTextInputDefault(dialog, null, null, "https://", null, 0, false, null, null,
                new OpenLink(this.helper), null, 1531);
        return Unit.INSTANCE;
    }

    /** Opens the typed link; returns true so the dialog closes. */
    static final class OpenLink extends Lambda implements Function3 {
        final DebugActions helper;

        OpenLink(DebugActions helper) {
            super(3);
            this.helper = helper;
        }

        @Override
        public final Object invoke(Object dialog, Object layout, Object editText) {
            String link = String.valueOf(((EditText) editText).getText()).trim();
            // Without an app for the link the unknown-error toast shows instead.
            try {
                this.helper.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                CrashLogger.showUnknownErrorToast(this.helper.context);
            }
            return Boolean.TRUE;
        }
    }
}
