package app.launcher

import kotlinx.coroutines.CoroutineScope

/** Makes [UpdateChannel]s that run their batches in [scope]. */
class UpdateChannelFactory(private val scope: CoroutineScope) {
    fun <T> create(delayMillis: Long, action: (Set<T>) -> Unit): UpdateChannel<T> =
            UpdateChannel(scope, delayMillis, action)
}
