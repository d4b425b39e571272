package app.launcher

import android.content.Context
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.addEditTextDefault
import dralalio.launcher.dialog.setMessageDefault

/** Dialogs about the launcher's accessibility service. */
object AccessibilityDialogs {
    /**
     * The service is switched on but not running: shows [titleRes] and [textRes] with the [iconRes]
     * icon and an okay button, and suspends until the dialog is closed.
     */
    suspend fun showBrokenDialog(context: Context, dialogs: ItemPickerActions, titleRes: Int, textRes: Int, iconRes: Int) {
        dialogs.getItemState(null, fun DialogActions.() {
            ContextCompat.getDrawable(context, iconRes)?.let { setHeaderIcon(it) }
            setTitle(context.getText(titleRes))
            setMessageDefault(context.getText(textRes))
            addEditTextDefault(context.getText(R.string.button_okay))
        })
    }
}
