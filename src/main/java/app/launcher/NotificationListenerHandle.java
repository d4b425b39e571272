package app.launcher;

/**
 * The notification listener service reference the home screen is constructed with.
 */
public final class NotificationListenerHandle implements NotificationListenerRef {
}
