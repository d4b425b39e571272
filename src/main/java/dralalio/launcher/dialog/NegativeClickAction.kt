package dralalio.launcher.dialog

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The positive button's click work of a [SimpleSheetDialog], as DialogClickListener launches it in
 * the dialog's scope: the dialog's positive click action for the button [view].
 */
class NegativeClickAction(
    private val dialog: SimpleSheetDialog,
    private val view: View,
    private val composer: DialogComposer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.positiveClickAction(view, composer)
    }
}
