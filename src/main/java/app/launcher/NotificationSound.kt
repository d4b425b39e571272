package app.launcher

/** The notification sound NotificationBinding is handed; no caller reads a member of it yet. */
class NotificationSound
