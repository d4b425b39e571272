package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions

/** Contents of error dialogs, for ItemPickerActions.Defaults.getSelectionDefault. */
object ErrorMessages {
    /** A font file could not be imported. */
    val importFailed: (DialogActions) -> Unit = { dialog ->
        dialog.setTitle(dialog.getText(R.string.font_import_failed))
        dialog.setCancelable(true)
    }
}
