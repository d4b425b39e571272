/*
 * Makes every notification in a builder's group, summary and children alike, eligible to alert.
 */
package app.launcher;

import android.app.Notification;

public final class NotificationGroupHelper {
    public static void applyGroupAlertBehavior(Notification.Builder builder) {
        builder.setGroupAlertBehavior(0); // public static final int GROUP_ALERT_ALL = 0
    }
}
