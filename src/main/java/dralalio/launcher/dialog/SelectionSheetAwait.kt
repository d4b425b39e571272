package dralalio.launcher.dialog

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the sheet is dismissed and returns the items selected then; the listener is added
 * to each build after the configure block.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <ItemId> SelectionSheet<ItemId>.awaitSelection(): Collection<ItemId> =
    suspendCancellableCoroutine { continuation ->
        resultListener = SelectionContinuation(continuation as kotlinx.coroutines.CancellableContinuation<Collection<Any>>)
    }
