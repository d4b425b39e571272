package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions

/**
 * Fills the dialog shown when the floating action button is used before it is set up: it says
 * what the button does and offers to choose its action in the settings.
 */
class FabSetupDialog(val controller: FabIconController) : (DialogActions) -> Unit {
    override fun invoke(actions: DialogActions) {
        actions.setTitle(actions.getText(R.string.fab_setup_title))
        DialogActions.Defaults.setMessageDefault(actions, actions.getText(R.string.fab_setup_text), false, false, 6)
        actions.setCancelable(true)
        DialogActions.Defaults.setButtonDefault(actions, R.string.fab_setup_button, true, 10)
    }
}
