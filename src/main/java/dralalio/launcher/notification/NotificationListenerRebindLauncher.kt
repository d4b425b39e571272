/*
 * Waits ten seconds, then, unless stopped, toggles the NotificationListener component off and on
 * and on API 24+ requests a rebind, reporting any exception. After ten more seconds it marks the
 * state finished and, if not stopped, notifies the observer that dots changed.
 */
package dralalio.launcher.notification

import android.content.ComponentName
import android.content.pm.PackageManager
import android.service.notification.NotificationListenerService
import android.text.format.DateUtils
import app.launcher.SdkLevels
import app.launcher.reportError
import kotlinx.coroutines.delay

/**
 * Coroutine to rebind the notification listener service.
 */
internal suspend fun rebindLauncher(state: NotificationRebindState) {
    delay(10 * DateUtils.SECOND_IN_MILLIS)
    // Stopping during the first wait skips all component changes and the observer call.
    if (state.isStopped) {
        state.isFinished = true
        return
    }
    val context = state.context
    try {
        val packageManager = context.packageManager
        val componentName = ComponentName(context, NotificationListener::class.java)
        // toggling the component off and on forces the system to rebind it
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )
        packageManager.setComponentEnabledSetting(
            componentName,
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        if (SdkLevels.atLeastApi24) {
            NotificationListenerService.requestRebind(componentName)
        }
    } catch (e: Exception) {
        reportError(e)
    }
    delay(10 * DateUtils.SECOND_IN_MILLIS)
    // Finished is set before the second stop check, so a run stopped late still ends marked
    // finished.
    state.isFinished = true
    if (state.isStopped) {
        return
    }
    state.observer?.onDotsChanged()
}
