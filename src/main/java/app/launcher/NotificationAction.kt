package app.launcher

/**
 * A notification action (NotificationBinding holds it; NotificationClickListener only checks it
 * is there); no caller reads a member of it yet.
 */
class NotificationAction
