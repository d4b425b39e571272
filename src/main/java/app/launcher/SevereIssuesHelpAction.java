/*
 * A one-argument Kotlin function, used as a Transformer, that opens a fixed severe-issues help
 * page with the dialog sheet's context whenever it is invoked.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import dralalio.launcher.dialog.DialogSheet;

public final class SevereIssuesHelpAction extends Lambda implements Transformer {
    public final DialogSheet<Integer> sheet;

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View, or this cast throws ClassCastException.
        openHelpPage((View) obj);
        return Unit.INSTANCE;
    }

    public SevereIssuesHelpAction(DialogSheet<Integer> dialogSheet) {
        super(1);
        this.sheet = dialogSheet;
    }

    private void openHelpPage(View view) {
        UrlOpener.open(this.sheet.getContext(), "https://help.vendor.example/article/136-severe-issues");
    }
}
