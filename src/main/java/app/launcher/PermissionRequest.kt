/*
 * Turns the callback-based runtime permission request into a suspending call that returns one of
 * three statuses. A one-shot listener is registered with the host before the request is sent, and
 * it removes itself on the first result or when the caller is cancelled.
 */
package app.launcher

import android.app.Activity
import androidx.core.app.ActivityCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PermissionRequest(
    private val host: PermissionChecker,
    private val permission: String,
) {
    suspend fun requestPermission(): AuthStore.PermissionStatus {
        val activityRef = host.activityHost.getActivityRef()
        return suspendCancellableCoroutine { continuation ->
            val listener = object : AuthStore.Listener {
                override fun onPermissionResult(activity: Activity, permissions: String, granted: Boolean) {
                    host.removeListener(this)
                    val status = if (granted) {
                        AuthStore.PermissionStatus.GRANTED
                    } else if (SdkLevels.atLeastApi23 && activity.shouldShowRequestPermissionRationale(permissions)) {
                        AuthStore.PermissionStatus.DENIED_ONCE
                    } else {
                        AuthStore.PermissionStatus.DENIED_ALWAYS
                    }
                    continuation.resume(status)
                }
            }
            host.addListener(listener)
            continuation.invokeOnCancellation { host.removeListener(listener) }
            // If the activity is no longer reachable, no request is sent and the call stays
            // suspended until cancelled.
            activityRef.get()?.let {
                ActivityCompat.requestPermissions(it, arrayOf(permission), 5406)
            }
        }
    }
}
