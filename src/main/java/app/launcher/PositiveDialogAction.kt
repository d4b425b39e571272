package app.launcher

import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.notification.NotificationSettingsHandler

internal suspend inline fun NotificationSettingsHandler.positiveDialogAction(
    dialog: SimpleSheetDialog,
    isChecked: Boolean
) {
    // An unchecked box only shows the dialog again; no preference or analytics change happens.
    if (!isChecked) {
        showDialog()
        return
    }
    with(prefs) {
        // The listener check runs only when not already listening, before the flag is stored.
        if (!isListening()) {
            checkNotificationListener()
        }
        setFlag(preferenceKey, true)
        AnalyticsTracker.track(notificationSource, "notif_dialog_positive")
    }
}
