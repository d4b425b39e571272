package dralalio.launcher.notification

import app.launcher.Analytics

/**
 * The notification settings' dialogs as their button actions see them (NotifDialogNeutralAction):
 * the analytics source they report to. DialogHost is the one the program makes.
 */
open class NotificationSettingsHandler(@JvmField val notificationSource: Analytics)
