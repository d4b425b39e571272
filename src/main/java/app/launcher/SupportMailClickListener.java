/*
 * Opens an email composer when clicked, addressed to the support address and prefilled with a
 * localized subject and a body describing a purchase failure. The body template is filled with
 * seven values: the exception message, the app version string, OS version, device name, install
 * id, the current account identifier and the exception details.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.util.PvException;

public final class SupportMailClickListener implements View.OnClickListener {
    public final PurchaseErrorHandler host;
    public final PvException exception;

    @Override
    public final void onClick(View v) {
        Object text;
        Object str = "none";
        PurchaseErrorHandler purchaseErrorHandler = this.host;
        Context context = purchaseErrorHandler.context;
        String string = context.getString(R.string.purchase_failed_error_mail_subject);
        Object[] objArr = new Object[7];
        PvException pvException = this.exception;
        objArr[0] = pvException.getMessage();
        objArr[1] = "1.9.5";
        AppContext.Companion.getClass();
        objArr[2] = AppContext.Companion.osVersion();
        objArr[3] = AppContext.Companion.deviceName();
        objArr[4] = purchaseErrorHandler.installInfo.getInstallId();
        Account2 account = purchaseErrorHandler.accountStore.getCurrentAccount();
        // Falls back to the literal "none" when there is no current account or its identifier is
        // null.
        if (!(account == null || (text = account.identifier) == null)) {
            str = text;
        }
        objArr[5] = str;
        objArr[6] = pvException.details.describe();
        String string2 = context.getString(R.string.purchase_failed_error_mail_text, objArr);
        Intent intent = new Intent("android.intent.action.SENDTO");
        String string3 = context.getString(R.string.support_mail_address);
        // SENDTO with a bare mailto: URI limits the chooser to email apps, while the recipient,
        // subject and body travel as extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{string3});
        intent.putExtra("android.intent.extra.SUBJECT", string);
        intent.putExtra("android.intent.extra.TEXT", (CharSequence) string2);
        IntentLauncher.startActivitySafely(context, intent, v);
    }

    public SupportMailClickListener(PurchaseErrorHandler host2, PvException exception2) {
        this.host = host2;
        this.exception = exception2;
    }
}
