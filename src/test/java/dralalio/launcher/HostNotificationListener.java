package dralalio.launcher;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.shadows.ShadowNotificationListenerService;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper, the system's side of the notification listener: access is granted, the service is created and
 * connected, apps' notifications are posted to it, and what the listener asks of the system is done as the system
 * does it: a cancelled notification is removed (onNotificationRemoved), a snoozed one is removed and kept among the
 * snoozed notifications until its time is up (unsnoozeDue posts it again). An app's media session
 * (playMedia) is made active as MediaSessionManager would have it.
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
                // Posted now, as the device's clock has it (the framework's own default reads Robolectric's clock).
                .setWhen(System.currentTimeMillis())
                .setContentTitle(parts[1]).setContentText(parts.length > 2 ? parts[2] : null)
                .setContentIntent(PendingIntent.getActivity(app, id,
                        new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://notification")), PendingIntent.FLAG_IMMUTABLE));
        if (parts.length > 3) {
            builder.addAction(new Notification.Action.Builder(null, parts[3], PendingIntent.getBroadcast(app, id,
                    new Intent(scheme + "." + parts[3].toUpperCase().replace(' ', '_')), PendingIntent.FLAG_IMMUTABLE)).build());
        }
        return deliver(listener, packageName, id, builder.build());
    }

    private static StatusBarNotification deliver(NotificationListener listener, String packageName, int id,
            Notification notification) {
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, id, null, 10000 + id, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis());
        ((HostNotificationListener) Shadow.extract(listener)).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn, listener.getCurrentRanking());
        return sbn;
    }

    /**
     * An installed app plays media ("Label:Title:Artist"): its media session becomes active (MediaSessionManager tells
     * the listener of the changed sessions) and it posts its media notification (MediaStyle with that session).
     */
    public static MediaController playMedia(NotificationListener listener, String spec) {
        Context app = RuntimeEnvironment.getApplication();
        String[] parts = spec.trim().split(":");
        String packageName = "com.example." + parts[0].toLowerCase().replaceAll("[^a-z0-9]", "");
        MediaSession session = new MediaSession(app, packageName);
        MediaController controller = new MediaController(app, session.getSessionToken());
        ShadowMediaController shadow = Shadow.extract(controller);
        shadow.setPackageName(packageName);
        shadow.setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, parts[1])
                .putString(MediaMetadata.METADATA_KEY_ARTIST, parts[2]).build());
        shadow.setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        MediaSessionManager manager = listener.getSystemService(MediaSessionManager.class);
        ((ShadowMediaSessionManager) Shadow.extract(manager)).addController(controller);
        listener.onActiveSessionsChanged(manager.getActiveSessions(new ComponentName(app, NotificationListener.class)));
        deliver(listener, packageName, nextId++, new Notification.Builder(app, "media")
                .setSmallIcon(android.R.drawable.ic_media_play).setContentTitle(parts[1]).setContentText(parts[2])
                .setStyle(new Notification.MediaStyle().setMediaSession(session.getSessionToken())).build());
        return controller;
    }

    /** Posts the launcher's own notifications (such as the batcher's summary) to the listener, as the system does. */
    public static void postOwn(NotificationListener listener) {
        HostNotificationListener host = Shadow.extract(listener);
        for (StatusBarNotification sbn : listener.getSystemService(NotificationManager.class)
                .getActiveNotifications()) {
            host.addActiveNotification(sbn);
            listener.onNotificationPosted(sbn, listener.getCurrentRanking());
        }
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
        if (sbn != null) removed(sbn);
    }

    @Implementation
    protected void snoozeNotification(String key, long durationMs) {
        StatusBarNotification sbn = active(key);
        if (sbn == null) return;
        super.cancelNotification(key);
        snoozed.add(sbn);
        snoozedUntil.add(System.currentTimeMillis() + durationMs);
        removed(sbn);
    }

    /** The system tells the listener of a removal after the call that caused it has returned. */
    private void removed(StatusBarNotification sbn) {
        new Handler(Looper.getMainLooper()).post(() -> service.onNotificationRemoved(sbn, getCurrentRanking()));
    }

    @Implementation
    protected StatusBarNotification[] getSnoozedNotifications() {
        return snoozed.toArray(new StatusBarNotification[0]);
    }
}
