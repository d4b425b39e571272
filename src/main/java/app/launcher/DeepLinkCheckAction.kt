package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.setMessageDefault

/**
* Fills the deep link check dialog when the check is not available.
*/
object DeepLinkCheckAction : (DialogActions) -> Unit {

    override fun invoke(dialog: DialogActions) {
        dialog.setTitle(dialog.getText(R.string.deep_links_check_title))
        // The message is a fixed literal, not a string resource, unlike the title.
        dialog.setMessageDefault("Cannot check that on below Android 12")
    }
}
