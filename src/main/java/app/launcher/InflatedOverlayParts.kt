package app.launcher

import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.ui.BaseLauncherActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** The coroutine context of [activity]'s lifecycle (its jobs end when the activity is destroyed). */
fun parentContextOf(activity: BaseLauncherActivity): CoroutineContext = activity.lifecycleScope.coroutineContext

/** A scope under [parent]: a job of its own, a child of the parent's, so cancelling it leaves the parent. */
fun createScope(parent: CoroutineContext): LauncherScope = LauncherScope(parent + SupervisorJob(parent[Job]))

/** Resumes [continuation] at [view]'s first layout, once, and then stops listening. */
class LayoutResumeListener(
    val view: View,
    val continuation: Continuation<Unit>,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        continuation.resume(Unit)
    }
}
