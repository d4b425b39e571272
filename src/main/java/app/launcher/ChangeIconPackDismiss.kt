package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * Content of the icon pack change (progress) dialog: it has nothing to run while shown, because the
 * controller does the refresh and closes the dialog when it is done.
 */
class ChangeIconPackDismiss(completion: Continuation<*>?) : Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? = Unit
}
