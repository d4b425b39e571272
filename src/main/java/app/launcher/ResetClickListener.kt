package app.launcher

import android.view.View
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlin.coroutines.Continuation

/**
 * "Reset" of the "usageid" dialog: gives the usage analytics a new random identity, which
 * unlinks the data sent under the old one.
 */
class ResetClickListener(
    private val usageKey: UserIdentity,
    completion: Continuation<*>?
) : Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, completion: Continuation<Unit>): Any? {
        usageKey.identity = usageKey.load()
        return Unit
    }
}
