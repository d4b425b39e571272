/*
 * Turns the callback-driven dialog composer into a suspending call: the caller's block configures
 * actions, then the composer is handed to setSelection with the given priority.
 */
package dralalio.launcher.dialog

import kotlinx.coroutines.CancellableContinuation
import app.launcher.DialogPriority
import app.launcher.DialogResult
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("UNCHECKED_CAST")
// Shows a non-cancelable dialog and suspends until it delivers its result.
suspend fun DialogManagerImpl.showDialogSuspend(
    data: BaseDialogController.Payload,
    priority: DialogPriority,
    block: (DialogActions) -> Unit,
): DialogResult {
    return suspendCancellableCoroutine { continuation ->
        val composer = DialogComposer(context, data) {
            block(this)
            // Set after block runs, wrapping the continuation so the dialog's result can resume
            // this call.
            setCustomViewBuilder(ResultContinuation(continuation) as (SimpleSheetDialog, DialogResult) -> Unit)
        }
        composer.cancelable = false

        // On coroutine cancellation, the composer is passed to addItem with false and null.
        continuation.invokeOnCancellation { addItem(composer, false, null) }

        setSelection(composer, priority)
    }
}
