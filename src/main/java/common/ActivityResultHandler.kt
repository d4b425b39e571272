package common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.launcher.EventKind
import app.launcher.HomeLauncherApi.ActivityResult
import kotlinx.coroutines.flow.Flow
import dralalio.launcher.model.HomeActivityLifecycleCallbacks
import dralalio.launcher.ui.BaseLauncherActivity
import java.lang.ref.WeakReference

/**
 * Hands activity results on to whoever waits for them and keeps track of the launcher activity
 * that can start activities for a result.
 */
interface ActivityResultHandler {
    fun dispatchActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    fun observeActivity(activity: BaseLauncherActivity)

    /** Start and stop of the home activity, forwarded to the observers registered there. */
    fun homeActivityLifecycleCallbacks(): HomeActivityLifecycleCallbacks

    /** Events for the running home activity, in the order they are sent (HomeLauncher.homeEvents). */
    fun eventFlow(): Flow<EventKind>

    /** Whether the home list is shown in icon pack mode; each new value relayouts the list. */
    fun startupFlow(): Flow<Boolean>

    /** The launcher activity that can start activities for a result; empty if none shows up in time. */
    suspend fun awaitActivity(): WeakReference<BaseLauncherActivity>

    /** Starts [intent] from the launcher activity and waits for its result; null if it could not be started. */
    suspend fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?): ActivityResult?

    /** Waits for the result delivered for [requestCode]; null if none comes in time. */
    suspend fun awaitResult(requestCode: Int): ActivityResult?

}
