package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.time.Duration.Companion.nanoseconds

/**
 * Coroutine body started when a dialog controller is dismissed: after [durationNanos] it cancels
 * the controller's [scope], ending work the dialog left running.
 */
class AutoDismissJob(
    private val durationNanos: Long,
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<in AutoDismissJob>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(durationNanos.nanoseconds)
        scope.cancel()
    }
}
