/*
 * Single-argument callback that sets up a dialog for sharing error and usage reports. It fills in
 * the title and a summary with a privacy-policy link. The OK button gets the current enabled
 * setting, a handler that does nothing, and a ReportConsentLauncher bound to the controller.
 * Returns Unit.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import dralalio.launcher.R;

public final class PrivacyPolicyAction extends Lambda implements Transformer {
    public final AnalyticsController owner;

    @Override
    public final Object invoke(Object obj) {
        dralalio.launcher.dialog.DialogActions dialog = (dralalio.launcher.dialog.DialogActions) obj;
        dialog.setTitle(dialog.getText(R.string.share_error_and_usage_reports));
        dialog.setSubtitle(dialog.getText(R.string.share_error_and_usage_reports_summary),
                "https://help.app.example/article/109-privacy-policy-summary");
        AnalyticsController controller = owner;
        dialog.setOkButton(controller.settings.isEnabled(), (keptDialog, completion) -> Unit.INSTANCE, new ReportConsentLauncher(controller, null));

        return Unit.INSTANCE;
    }

    public PrivacyPolicyAction(AnalyticsController owner) {
        super(1);
        this.owner = owner;
    }
}
