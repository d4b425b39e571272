package app.launcher

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A background edit of the item model: constructing the task starts it. On [scope] it runs
 * [execute] inside one model transaction ([AssistantSettings.runInTransaction] with [reason]),
 * so the rows it writes through the session are stored together and the model's listeners hear
 * of the changes once. The launch is dispatched, so a subclass's constructor has finished before
 * [execute] runs. Tasks run one after another ([lock]): a task reads the rows the one before it
 * wrote, so two syncs of one package cannot both store it as new.
 */
abstract class BaseTask(
    scope: CoroutineScope,
    @JvmField val preferenceItems: AssistantSettings,
    @JvmField val database: Database,
    reason: Int
) {
    init {
        scope.launch {
            lock.withLock {
                preferenceItems.runInTransaction(reason) { session -> execute(session) }
            }
        }
    }

    /** The task's edits, made through [adapter], the transaction's session. */
    abstract fun execute(adapter: AssistantSettings.Session): Any

    companion object {
        private val lock = Mutex()
    }
}
