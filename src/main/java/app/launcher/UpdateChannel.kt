package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Collects values sent within [delayMillis] of each other and hands them to [action] as one set.
 * A send (even of no values) schedules a run on the IO dispatcher; [flush] runs the pending batch
 * at once, on the caller's thread.
 */
class UpdateChannel<T>(
        private val scope: CoroutineScope,
        private val delayMillis: Long,
        private val action: (Set<T>) -> Unit) {
    private val pending = LinkedHashSet<T>()
    private var scheduled: Job? = null
    private var hasPending = false

    /** When set (above 0), how long a timed resume waits before [complete]; else [fallbackMillis]. */
    @Volatile
    var deadlineMillis = 0L

    val hasDeadline: Boolean get() = deadlineMillis > 0L

    val fallbackMillis: Long get() = delayMillis

    /** Runs the pending batch now ([flush]). */
    fun complete() = flush()

    fun send(values: Collection<T>) {
        synchronized(this) {
            pending.addAll(values)
            hasPending = true
            if (scheduled == null) {
                scheduled = scope.launch(Dispatchers.IO) {
                    delay(delayMillis)
                    flush()
                }
            }
        }
    }

    /** Runs the pending batch now; does nothing when nothing was sent since the last run. */
    fun flush() {
        val batch: Set<T>
        synchronized(this) {
            if (!hasPending) return
            batch = LinkedHashSet(pending)
            pending.clear()
            hasPending = false
            val job = scheduled
            scheduled = null
            job?.cancel()
        }
        action(batch)
    }
}
