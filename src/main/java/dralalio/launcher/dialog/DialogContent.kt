package dralalio.launcher.dialog

import android.view.View
import kotlin.coroutines.Continuation

/**
 * Empty dialog content: the loading view as its layout shows it, with nothing run on it. AddItemActivity
 * shows it under its title while the item is being added. [completion] is the continuation a
 * suspend block is made with; an empty one keeps none.
 */
class DialogContent(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?> {
    override fun invoke(dialog: SimpleSheetDialog, view: View, continuation: Continuation<Unit>): Any? = Unit
}
