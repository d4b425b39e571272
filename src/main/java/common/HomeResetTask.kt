package common

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body run after the home screen was reset from the all apps or search page on start:
 * the keyboard those pages may have left open is hidden.
 */
class HomeResetTask(
    private val tracker: HomeKeyTracker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<in HomeResetTask>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val activity = tracker.activity
        val token = activity.window.peekDecorView()?.windowToken ?: return
        activity.inputMethodManager.hideSoftInputFromWindow(token, 0)
    }
}
