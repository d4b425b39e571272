package app.launcher

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.ui.BaseLauncherActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** The view that an activity's sheets and overlays are added to: its root view. */
fun BaseLauncherActivity.getRootContainer(): ViewGroup = rootView

/** The activity's coroutines, cancelled when it is destroyed. */
val BaseLauncherActivity.activityScope: CoroutineScope
    get() = lifecycleScope

/** A scope whose coroutines end with this scope's, and that can be cancelled alone. */
fun CoroutineScope.childScope(): CoroutineScope = createScope(coroutineContext)

/** The coroutine context of [activity]'s scope, for the scopes of its overlays. */
fun parentContextOf(activity: BaseLauncherActivity): CoroutineContext = activity.activityScope.coroutineContext

/** A scope in [parent]'s context with a job of its own under the parent's. */
fun createScope(parent: CoroutineContext): LauncherScope = LauncherScope(parent + SupervisorJob(parent[Job]))

object ScopeProvider {
    /** The coroutine scope of [activity]. */
    @JvmStatic
    fun scopeOf(activity: BaseLauncherActivity): CoroutineScope = activity.activityScope
}
