package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base class for one piece of work that runs through the Cache at a fixed priority. When started,
 * a coroutine calls run, which flags the task as started and submits execute to the cache. It then
 * passes the returned value to onResult. The secondary constructor always starts the task; the
 * primary one starts it only when shouldStart is true.
 */
abstract class ScheduledTask<Output>(
    shouldStart: Boolean,
    coroutineScope: CoroutineScope,
    val cache: Cache,
    val database: Database,
    val priority: Int,
) {
    var started: Boolean = false

    constructor(
        coroutineScope: CoroutineScope,
        cache: Cache,
        database: Database,
        priority: Int,
    ) : this(
        true, coroutineScope, cache, database, priority
    ) { }

    /**
     * Does nothing by default; override to consume the value that execute returned.
     */
    open fun onResult(result: Output) {}

    abstract fun execute(request: Cache.Request): Output

    init {
        if (shouldStart) {
            // The launch begins during base-class construction, so the task is queued before any
            // subclass constructor body runs.
            coroutineScope.launch {
                ScheduledTask.run(this@ScheduledTask)
            }
        }
    }

    companion object {
        @JvmStatic
        suspend fun <Output> run(task: ScheduledTask<Output>) {
            // A second run on the same task throws IllegalArgumentException.
            require(!task.started)

            task.started = true

            val result = task.cache.submit(task.priority) { request ->
                task.execute(request)
            }

            task.onResult(result)
        }
    }
}
