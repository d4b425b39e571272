/*
 * Applies a yes/no choice from a sheet dialog. The choice is stored through the controller's
 * settings first. Only a false choice goes on to show a restart notice, and a positive answer to
 * it calls ReportSettings.enable.
 */
package app.launcher

import kotlinx.coroutines.launch

class ReportConsentLauncher(
    private val scope: AnalyticsController,
) : suspend (SimpleSheetDialog, Boolean) -> Unit {
    /** The form PrivacyPolicyAction (Java) builds it in: the continuation slot of a suspend lambda, unused. */
    constructor(scope: AnalyticsController, completion: kotlin.coroutines.Continuation<*>?) : this(scope)

    override suspend operator fun invoke(
        dialog: SimpleSheetDialog,
        choice: Boolean,
    ) {
        scope.settings.setEnabled(choice)

        if (!choice) {
            // Started with launch, so invoke returns without waiting for the notice's answer.
            scope.navigator.launch {
                val itemPicker = scope.itemPicker
                // Any result other than DialogResult.POSITIVE ends here with nothing more done.
                if (itemPicker.getItemState(null, ReportDialogSetup::showRestartNotice) == DialogResult.POSITIVE) {
                    ReportSettings.enable(dialog.activity)
                }
            }
        }
    }
}
