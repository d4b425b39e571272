/*
 * Builds the restart-launcher notice on the DialogActions it is given. It sets a title, a message
 * formatted from two string resources, and a default edit-text entry holding the okay label.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions

object ReportDialogSetup {
    fun showRestartNotice(dialog: DialogActions) {
        dialog.setTitle(dialog.getText(R.string.pref_restart_launcher))
        dialog.setMessageDefault(
            text = dialog.format(
                R.string.share_error_and_usage_reports,
                R.string.restart_launcher_to_apply_changes
            )
        )

        dialog.addEditTextDefault(
            text = dialog.getText(R.string.button_okay),
        )
    }
}
