package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the app link typed into the "applink" dialog to the home screen's link handling, as if
 * the link had been opened from outside (HomeActivity.handleIntent). Returns true so the dialog
 * closes.
 */
public final class HandleAppLinkCallback extends Lambda implements Function3 {
    public final SecretCommandHandler host;

    public HandleAppLinkCallback(SecretCommandHandler host) {
        super(3);
        this.host = host;
    }

    @Override
    public final Object invoke(Object dialog, Object layout, Object editText) {
        String link = String.valueOf(((EditText) editText).getText()).trim();
        this.host.activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), false);
        return Boolean.TRUE;
    }
}
