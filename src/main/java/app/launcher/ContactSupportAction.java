/*
 * Click action for a contact-support choice in an integer-valued dialog sheet. It logs an
 * analytics event and then composes a mail from the sheet's current selection.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import dralalio.launcher.dialog.DialogSheet;

public final class ContactSupportAction extends Lambda implements Transformer {
    public final ComponentRecord prefs;
    public final DialogSheet<Integer> dialog;

    public ContactSupportAction(ComponentRecord prefs, DialogSheet<Integer> dialog) {
        super(1);
        this.prefs = prefs;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object receiver) {
        View it = (View) receiver;
        AnalyticsTracker.Companion.track(
                this.prefs.activity,
                "contact_support_instead_of_uninstall"
        );
        // The selection is read when the click happens, so it reflects the user's last choice in
        // the sheet.
        MailHelper.compose(this.dialog.getSelected());
        return Unit.INSTANCE;
    }
}
