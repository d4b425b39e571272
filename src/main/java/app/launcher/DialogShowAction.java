/*
 * Two-argument callback that shows an action dialog in the stored host's context, built from an
 * AnalyticsDialogAction for that host; the view argument is never read.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DialogShowAction extends AbstractLambda implements Function2 {
    public final AnalyticsHost analytics;

    @Override
    public final Object invoke(Object view, Object obj) {
        ((Boolean) obj).booleanValue();
        AnalyticsHost host = this.analytics;
        AnalyticsDialogAction action = new AnalyticsDialogAction(host);
        dralalio.launcher.dialog.ActionDialog.Companion.show(host.context, action);
        return Unit.INSTANCE;
    }

    public DialogShowAction(AnalyticsHost host) {
        super(2);
        this.analytics = host;
    }
}
