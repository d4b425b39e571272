package app.launcher

import android.app.Activity
import android.app.Application
import android.os.Bundle
import common.ActivityRegistry
import dralalio.launcher.ui.BaseLauncherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Keeps track of the launcher's activities for the theme: the launcher activity resumed last, and
 * the home activity (through [homeActivities]) so it can be reloaded when its theme changes.
 */
class LauncherActivityStore(
    application: Application,
    private val homeActivities: ActivityRegistry,
) : Application.ActivityLifecycleCallbacks {
    private var last = WeakReference<BaseLauncherActivity>(null)
    private val pending = ArrayList<(Activity) -> Unit>()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The launcher activity resumed last; the reference is empty once it is gone. */
    fun lastActivity(): WeakReference<BaseLauncherActivity> = last

    /** The launcher activity resumed last, while it is alive (the current-activity accessor). */
    fun getActivity(): Activity? = last.get()

    fun getActivityRef(): WeakReference<out Activity> = last

    /** Runs [block] with the current launcher activity, or with the next one that resumes. */
    fun runWithActivity(block: (Activity) -> Unit) {
        val activity = last.get()
        if (activity != null) block(activity) else pending.add(block)
    }

    /** Reloads the home activity on the main thread so it is themed again. */
    fun register(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            homeActivities.current()?.recreate()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is BaseLauncherActivity) {
            last = WeakReference(activity)
            val blocks = ArrayList(pending)
            pending.clear()
            blocks.forEach { it(activity) }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
