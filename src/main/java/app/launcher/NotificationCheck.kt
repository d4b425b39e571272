/*
 * Runs the notification-listener check when enabled and the dialog state check returns false,
 * otherwise schedules a delayed navigator step.
 */
package app.launcher

import dralalio.launcher.notification.DialogHost

class NotificationCheck(
    private val showNotification: Boolean,
    private val notifier: DialogHost
) {

    suspend fun run() {
        if (showNotification && !notifier.state.checkDialogState()) {
            notifier.checkNotificationListener()
        } else {
            notifier.navigator.scheduleDelayed(16L)
        }
    }
}
