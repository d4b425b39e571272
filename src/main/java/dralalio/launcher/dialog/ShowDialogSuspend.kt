package dralalio.launcher.dialog

import kotlinx.coroutines.CancellableContinuation
import app.launcher.DialogPriority
import app.launcher.DialogResult
import kotlinx.coroutines.suspendCancellableCoroutine

// Shows a non-cancelable dialog and suspends until it delivers its result.
suspend fun DialogManagerImpl.showDialogSuspend(
    data: Payload,
    priority: DialogPriority,
    block: (DialogActions) -> Unit,
): DialogResult {
    // Resumes only when the dialog delivers its result through the continuation passed below.
    return suspendCancellableCoroutine { continuation ->
        val composer = DialogComposer(context, data) { actions ->
            block(actions)
            actions.setCustomViewBuilder(ResultContinuation(continuation))
        }
        // Not cancelable, so the suspended call waits for a result from the dialog itself.
        composer.cancelable = false

        // Cancelling the coroutine reports an error for the composer instead of leaving it
        // waiting.
        continuation.invokeOnCancellation { reportError(composer, false) }

        setSelection(composer, priority)
    }
}
