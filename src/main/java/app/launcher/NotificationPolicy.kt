package app.launcher

/** The notification policy NotificationBinding is handed; no caller reads a member of it yet. */
class NotificationPolicy
