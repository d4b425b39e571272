/*
 * Fills a dialog with the fixed title "Success" and an entry labelled with the okay string.
 */
package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.util.Transformer

/**
 * Alert dialog for success
 */
object SuccessDialogAction : Transformer {
    override fun invoke(target: Any?): Any? {
        // A target that is not DialogActions throws ClassCastException.
        val dialog = target as DialogActions
        dialog.setTitle("Success")
        dialog.addEditTextDefault(text = dialog.getText(R.string.button_okay))
        return Unit
    }
}
