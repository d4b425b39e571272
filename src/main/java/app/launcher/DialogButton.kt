package app.launcher

import android.view.View
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.dialog.addEditTextDefault
import kotlin.coroutines.Continuation

/** A dialog with one button, the string [textRes], that runs [onPressed] and closes the dialog. */
class DialogButton(
    private val textRes: Int,
    private val onPressed: Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?>,
) : (DialogActions) -> Unit {
    override fun invoke(dialog: DialogActions) {
        dialog.addEditTextDefault(dialog.getText(textRes), onPressed = onPressed)
    }
}
