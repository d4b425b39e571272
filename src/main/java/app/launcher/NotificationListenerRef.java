package app.launcher;

/**
 * Notification listener service the home screen is constructed with; it calls no members of it.
 */
public interface NotificationListenerRef {
}
