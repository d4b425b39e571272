package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.koin.java.KoinJavaComponent;

import java.util.Collection;

import dralalio.launcher.R;

/** Opens the user's mail app on a new mail to the launcher's support address. */
public final class MailHelper {
    private MailHelper() {
    }

    /**
     * A mail to support about a sheet's selection (ContactSupportAction): the selected items go in
     * the text, one a line. SENDTO with a bare mailto: offers mail apps only; with none a toast says so.
     */
    public static void compose(Collection<?> selection) {
        Context context = KoinJavaComponent.get(Context.class);
        StringBuilder text = new StringBuilder();
        for (Object item : selection) {
            text.append(item).append('\n');
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.support_mail_address)});
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        IntentLauncher.launch(context, intent, null);
    }

    /** A new mail to support (the settings' Contact us). */
    public static void composeEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.support_mail_address)});
        IntentLauncher.launch(context, intent, null);
    }
}
