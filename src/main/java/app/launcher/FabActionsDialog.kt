package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions

/** Fills the dialog shown when the floating action button has no action to launch. */
object FabActionsDialog : (DialogActions) -> Unit {
    override fun invoke(actions: DialogActions) {
        actions.setTitle(actions.getText(R.string.fab_actions_title))
        DialogActions.Defaults.setMessageDefault(actions, actions.getText(R.string.fab_actions_text), false, false, 6)
        actions.setCancelable(true)
    }
}
