/*
 * Gives Java code one static call that starts a coroutine and picks its context from a flag or a
 * null check.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** CoroutineScope.launch for Java callers; [defaultsMask] bit 1: no [context] given. */
object JobLauncher {
    /**
     * Either case passes EmptyCoroutineContext, so only the scope's own context applies; mask 3
     * still ignores a given context.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaultsMask: Int): Job =
        scope.launch(if (defaultsMask and 1 != 0 || context == null) EmptyCoroutineContext else context, block = block)
}
