/*
 * Builds a notification action from an Icon, label text and the PendingIntent it fires.
 */
package app.launcher;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

public final class NotificationActionFactory {
    public static Notification.Action.Builder create(Icon icon, CharSequence text, PendingIntent pendingIntent) {
        return new Notification.Action.Builder(icon, text, pendingIntent);
    }
}
