package app.launcher

import dralalio.launcher.R
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.addEditTextDefault

/** Ready-made dialog contents for ItemPickerActions.getSelectionDefault. */
object SelectionMode {
    /** The plain error dialog: "unknown error" and an okay button. */
    @JvmField
    val DEFAULT: (DialogActions) -> Unit = { d ->
        d.setTitle(d.getText(R.string.error_unknown))
        d.addEditTextDefault(d.getText(R.string.button_okay))
    }

    /** The calendar choice with no calendar to choose: says so, and an okay button. */
    @JvmField
    val NONE: (DialogActions) -> Unit = { d ->
        d.setTitle(d.getText(R.string.calendar_none_found))
        d.addEditTextDefault(d.getText(R.string.button_okay))
    }
}
