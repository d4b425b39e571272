package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog

/** A dialog button's press: runs [action] with the dialog; a null action does nothing more. */
class ButtonCallback(private val action: ((SimpleSheetDialog) -> Unit)?) : suspend (SimpleSheetDialog, View) -> Unit {
    override suspend fun invoke(dialog: SimpleSheetDialog, view: View) {
        action?.invoke(dialog)
    }
}
