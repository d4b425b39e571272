package app.launcher

/** The notification badge NotificationBinding is handed; no caller reads a member of it yet. */
class NotificationBadge
