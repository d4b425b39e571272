package app.launcher

/** The key of one posted notification (StatusBarNotification's key). */
data class NotificationKey(val key: String)
