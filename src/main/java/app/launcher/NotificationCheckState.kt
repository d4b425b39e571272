package app.launcher

import dralalio.launcher.notification.DialogHost
import dralalio.launcher.notification.NotificationSettingsView
import kotlinx.coroutines.delay

/** The notification settings' state that NotificationCheck asks. */
val DialogHost.state: NotificationSettingsView
    get() = settingsView

/** Whether the notification settings are set up: the listener is ready. */
fun NotificationSettingsView.checkDialogState(): Boolean = isReady()

/** Writes the onboarding flags after [delayMillis] (NotificationCheck's hand-off). */
suspend fun FlagController.scheduleDelayed(delayMillis: Long) {
    delay(delayMillis)
    saveFlags()
}
