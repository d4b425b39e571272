package dralalio.launcher;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import dralalio.launcher.notification.NotificationListener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNotificationListenerService;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper, the system's side of the notification listener: access is granted, the service is created and
 * connected, apps' notifications are posted to it, and what the listener asks of the system is done as the system
 * does it: a cancelled notification is removed (onNotificationRemoved), a snoozed one is removed and kept among the
 * snoozed notifications until its time is up (unsnoozeDue posts it again).
 */
@Implements(NotificationListenerService.class)
public class HostNotificationListener extends ShadowNotificationListenerService {
    @RealObject
    private NotificationListenerService service;
    private final List<StatusBarNotification> snoozed = new ArrayList<>();
    private final List<Long> snoozedUntil = new ArrayList<>();
    private static int nextId = 1;

    /** Grants notification access, creates the launcher's listener and connects it, as the system does. */
    public static NotificationListener connect() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class))
                .setNotificationListenerAccessGranted(new ComponentName(app, NotificationListener.class), true);
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        return listener;
    }

    /**
     * Posts a notification of an installed app ("Label:Title:Text[:Action]"; Label as given to Start.installApps, or
     * a package name): its content intent opens label://notification, its action sends the broadcast label.ACTION.
     */
    public static StatusBarNotification post(NotificationListener listener, String spec) {
        Context app = RuntimeEnvironment.getApplication();
        String[] parts = spec.trim().split(":");
        String name = parts[0].toLowerCase().replaceAll("[^a-z0-9.]", "");
        String packageName = name.contains(".") ? name : "com.example." + name;
        String scheme = packageName.substring(packageName.lastIndexOf('.') + 1);
        int id = nextId++;
        Notification.Builder builder = new Notification.Builder(app, "default")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(parts[1]).setContentText(parts.length > 2 ? parts[2] : null)
                .setContentIntent(PendingIntent.getActivity(app, id,
                        new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://notification")), PendingIntent.FLAG_IMMUTABLE));
        if (parts.length > 3) {
            builder.addAction(new Notification.Action.Builder(null, parts[3], PendingIntent.getBroadcast(app, id,
                    new Intent(scheme + "." + parts[3].toUpperCase().replace(' ', '_')), PendingIntent.FLAG_IMMUTABLE)).build());
        }
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, id, null, 10000 + id, 0,
                builder.build(), Process.myUserHandle(), null, System.currentTimeMillis());
        ((HostNotificationListener) Shadow.extract(listener)).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn, listener.getCurrentRanking());
        return sbn;
    }

    /** Posts again the snoozed notifications whose time is up by {@code now}. */
    public static void unsnoozeDue(NotificationListener listener, long now) {
        HostNotificationListener host = Shadow.extract(listener);
        for (int i = host.snoozed.size() - 1; i >= 0; i--) {
            if (host.snoozedUntil.get(i) <= now) {
                StatusBarNotification sbn = host.snoozed.remove(i);
                host.snoozedUntil.remove(i);
                host.addActiveNotification(sbn);
                listener.onNotificationPosted(sbn, listener.getCurrentRanking());
            }
        }
    }

    private StatusBarNotification active(String key) {
        for (StatusBarNotification sbn : getActiveNotifications(null, 0)) {
            if (sbn.getKey().equals(key)) return sbn;
        }
        return null;
    }

    @Override
    @Implementation
    protected void cancelNotification(String key) {
        StatusBarNotification sbn = active(key);
        super.cancelNotification(key);
        if (sbn != null) service.onNotificationRemoved(sbn, getCurrentRanking());
    }

    @Implementation
    protected void snoozeNotification(String key, long durationMs) {
        StatusBarNotification sbn = active(key);
        if (sbn == null) return;
        super.cancelNotification(key);
        snoozed.add(sbn);
        snoozedUntil.add(System.currentTimeMillis() + durationMs);
        service.onNotificationRemoved(sbn, getCurrentRanking());
    }

    @Implementation
    protected StatusBarNotification[] getSnoozedNotifications() {
        return snoozed.toArray(new StatusBarNotification[0]);
    }
}
