package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/** The hide dialog's Cancel button: the app stays in the lists when the dialog closes. */
class HideAppsCancelAction(private val state: DialogState2, completion: Continuation<*>?) :
    Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        state.cancelled = true
        return Unit
    }
}
