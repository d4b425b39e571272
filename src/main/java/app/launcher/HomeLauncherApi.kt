package app.launcher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import dralalio.launcher.ui.BaseLauncherActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The launcher activities' go-between (implemented by HomeLauncher): hands out the current
 * launcher activity, starts activities for a result from it and waits for the result, and sends
 * events to the running home activity. As SettingsHost it gives the home activity's start/stop
 * callbacks.
 */
interface HomeLauncherApi : SettingsHost {
    val restartFlow: MutableSharedFlow<RestartEvent>

    /** Events for the running home activity, in the order they are sent. */
    val homeEvents: MutableSharedFlow<EventKind>

    val resumedState: MutableStateFlow<Boolean>

    val lifecycleCallbacks: HomeActivityLifecycleCallbacks

    override fun getSettings(): HomeActivityLifecycleCallbacks = lifecycleCallbacks

    /** Runs [block] in the lifecycle scope of the next launcher activity that observes. */
    fun provideActivity(block: suspend (BaseLauncherActivity) -> Unit)

    fun dispatchActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    suspend fun awaitActivity(): WeakReference<BaseLauncherActivity>

    /** Starts [intent] from the launcher activity and waits for its result; null if it could not be started. */
    suspend fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?): ActivityResult?

    fun finishNonHomeActivities()

    /** Asks the home activity to recreate itself (e.g. after the font changed). */
    fun recreateHome(scope: CoroutineScope)

    /** Waits for the result delivered for the request code [confirmResultAfter]; null if none comes in time. */
    suspend fun scheduleRecreate(confirmResultAfter: Int): ActivityResult?

    fun observeActivity(activity: BaseLauncherActivity)

    class ActivityResult(val resultCode: Int, val data: Intent?)
}
