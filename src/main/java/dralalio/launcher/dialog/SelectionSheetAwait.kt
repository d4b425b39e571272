package dralalio.launcher.dialog

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the sheet is dismissed and returns the items selected then; the listener is added
 * to each build after the configure block. [show] shows the sheet once the listener is set: a sheet built at once
 * (shown from the main thread) has it too.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <ItemId> SelectionSheet<ItemId>.awaitSelection(show: () -> Unit = {}): Collection<ItemId> =
    suspendCancellableCoroutine { continuation ->
        resultListener = SelectionContinuation(continuation as kotlinx.coroutines.CancellableContinuation<Collection<Any>>)
        show()
    }
