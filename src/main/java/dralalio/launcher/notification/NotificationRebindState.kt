package dralalio.launcher.notification

import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * One rebind of the launcher's notification listener (rebindLauncher): the [context] whose listener component is
 * toggled, a stop request, whether the rebind has finished, and the [observer] told afterwards (its onDotsChanged), so
 * the onboarding looks at the listener again.
 */
class NotificationRebindState(val context: Context, val observer: NotificationSettingsView.Observer?) {
    @Volatile
    var isStopped = false

    @Volatile
    var isFinished = false

    /** Runs the rebind on the main thread. */
    fun start(): Job = MainScope().launch { rebindLauncher(this@NotificationRebindState) }
}
