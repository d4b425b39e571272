/*
 * Launches a LoadingAnimationContinuation, built from the given view, the stored action and the
 * dialog, on the dialog's uiScope.
 */
package dralalio.launcher.dialog

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class ViewLaunchLambda(
    val action: Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?>
) : Lambda<Any?>(2), Function2<Any, Any, Any?> {
    override fun invoke(p1: Any, p2: Any): Any? {
        val dialog = p1 as SimpleSheetDialog
        val view = p2 as View

        dialog.run {
            uiScope.launch(
                block = LoadingAnimationContinuation(view, action, this, null)
            )
        }
        // The launched coroutine runs later; this returns at once.
        return Unit
    }
}
