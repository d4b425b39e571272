/*
 * Handles the dialog's positive action by showing the dialog, or by ensuring the listener, setting
 * the flag and tracking the event.
 */
package app.launcher

import dralalio.launcher.dialog.SimpleSheetDialog
import dralalio.launcher.notification.DialogHost

internal suspend inline fun DialogHost.positiveDialogAction(
    dialog: SimpleSheetDialog,
    isChecked: Boolean
) {
    // When unchecked, it returns early after showDialog, so no flag is set and nothing is tracked.
    if (!isChecked) {
        showDialog()
        return
    }
    with(settingsView) {
        if (!isListenerEnabled()) {
            checkNotificationListener()
        }
        setFlag(navigator, true)
        AnalyticsTracker.track(notificationSource, "notif_dialog_positive")
    }
}
