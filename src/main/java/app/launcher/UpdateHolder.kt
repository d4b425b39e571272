package app.launcher

import kotlinx.coroutines.CoroutineScope

/** Holds pending list updates; AdapterObserver flushes them in [scope] a while after each change. */
interface UpdateHolder {
    val scope: CoroutineScope

    fun flush()
}
