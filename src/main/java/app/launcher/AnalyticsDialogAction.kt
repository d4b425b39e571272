package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions

/** Fills the analytics dialog (DialogShowAction): its title and an okay button. */
class AnalyticsDialogAction(private val host: AnalyticsHost) : (DialogActions) -> Unit {
    override fun invoke(dialog: DialogActions) {
        dialog.setTitle(host.context.getText(R.string.analytics))
        DialogActions.Defaults.addEditTextDefault(dialog, dialog.getText(R.string.button_okay), null, false, false, false, null, 62)
    }
}
