package app.launcher

import kotlinx.coroutines.launch

class ReportConsentLauncher(
    private val scope: AnalyticsController,
) {
    suspend operator fun invoke(
        dialog: SimpleSheetDialog,
        choice: Boolean,
    ) {
        scope.consent.setEnabled(choice)

        // Turning reports off only saves the choice; the restart notice shows just in that case,
        // and a positive answer calls ReportSettings.enable.
        if (!choice) {
            scope.navigator.launch {
                val itemPicker = scope.itemPicker
                if (itemPicker.getItemState(null, ReportDialogSetup::showRestartNotice) == DialogResult.POSITIVE) {
                    ReportSettings.enable(dialog.activity)
                }
            }
        }
    }
}
