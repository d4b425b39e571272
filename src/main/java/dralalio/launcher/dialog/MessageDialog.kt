package dralalio.launcher.dialog

import android.view.View
import kotlin.coroutines.Continuation

/** A message dialog's builder (the morning mode notice's): DialogActions with its default-argument helpers. */
interface MessageDialog : DialogActions {
    /** A null [view] leaves the dialog without a content view, so only its message and buttons show. */
    fun setCustomView(view: View?) {
    }

    companion object {
        fun setMessageDefault(dialog: MessageDialog, message: CharSequence, selectable: Boolean, centered: Boolean, mask: Int) =
            DialogActions.Defaults.setMessageDefault(dialog, message, selectable, centered, mask)

        fun addEditTextDefault(
            dialog: MessageDialog, text: CharSequence?, hint: CharSequence?, singleLine: Boolean, selectAll: Boolean,
            showKeyboard: Boolean, onChange: ((SimpleSheetDialog, View, Continuation<Unit>) -> Any?)?, mask: Int,
        ) = DialogActions.Defaults.addEditTextDefault(dialog, text, hint, singleLine, selectAll, showKeyboard, onChange, mask)
    }
}
