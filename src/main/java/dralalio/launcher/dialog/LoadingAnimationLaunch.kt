package dralalio.launcher.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The block that [ViewLaunchLambda] launches in the dialog's scope: the loading animation on [view]
 * ([loadingAnimation]), then [action] with the dialog and the view.
 */
class LoadingAnimationContinuation(
    private val view: View,
    private val action: Function3<SimpleSheetDialog, View, Continuation<Unit>, Any?>,
    private val dialog: SimpleSheetDialog,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.loadingAnimation(view) { sheet, target ->
            suspendCoroutineUninterceptedOrReturn<Unit> { action(sheet, target, it) }
        }
    }
}
