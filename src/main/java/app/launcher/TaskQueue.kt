package app.launcher

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The task queue SessionStore is handed and TaskRunner runs on: tasks run one at a time per key, a
 * task waits until the tasks queued before it under its key are done.
 */
class TaskQueue {
    private val locks = ConcurrentHashMap<String, Mutex>()

    suspend fun execute(key: String, task: Runnable) {
        locks.getOrPut(key) { Mutex() }.withLock { task.run() }
    }
}
