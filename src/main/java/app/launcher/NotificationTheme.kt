package app.launcher

/** The notification theme NotificationBinding is handed; no caller reads a member of it yet. */
class NotificationTheme
