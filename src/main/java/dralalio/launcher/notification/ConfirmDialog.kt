package dralalio.launcher.notification

import android.content.Context
import app.launcher.DialogResult
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions

/**
 * Shows a dialog with the title [titleRes], the message [messageRes] and an okay button, and
 * suspends until it closes; [onConfirm] runs when the user pressed okay.
 */
suspend fun showConfirm(
    context: Context,
    dialogManager: ItemPickerActions,
    titleRes: Int,
    messageRes: Int,
    onConfirm: () -> Unit
) {
    val result = dialogManager.getItemState(null) { dialog: DialogActions ->
        dialog.setTitle(context.getText(titleRes))
        dialog.setMessage(context.getText(messageRes), false, false)
        dialog.addEditText(context.getText(R.string.button_okay), null, false, false, true) { _, _, _ -> Unit }
    }
    if (result == DialogResult.POSITIVE) {
        onConfirm()
    }
}
