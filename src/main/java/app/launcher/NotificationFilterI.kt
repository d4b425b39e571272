package app.launcher

/** What the notification list dialog navigates to: the notification [entry] whose record it shows. */
data class NotificationFilterI(val entry: NotificationEntry)
