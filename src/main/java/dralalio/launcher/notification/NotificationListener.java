package dralalio.launcher.notification;

import android.content.SharedPreferences;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.launcher.ClockTextSource;
import app.launcher.Client;
import app.launcher.EventBus;
import app.launcher.Navigator;
import app.launcher.NotificationBatcher;
import app.launcher.NotificationDetailsKt;
import app.launcher.NotificationEntry;

import dralalio.launcher.dialog.ItemPickerActions;
import dralalio.launcher.savesystem.NotificationHistoryDao;
import org.koin.java.KoinJavaComponent;
import util.SessionComparator;

/**
 * The launcher's notification listener service. It keeps the posted notifications in one queue
 * per package and user, and follows the active media sessions while it is connected.
 */
public final class NotificationListener extends NotificationListenerService
        implements MediaSessionManager.OnActiveSessionsChangedListener {
    public static final Companion Companion = new Companion();

    /** The connected listener, or null while the system has it unbound. */
    public static volatile NotificationListener instance;

    /** The connected listener's holder, under the name the notification options sheet reads. */
    public static final Companion instanceRef = Companion;

    public final NotificationStore queues = new NotificationStore();
    public MediaSessionTracker mediaSessionTracker;

    /** The notification batcher while batching runs; null while it is off. */
    public NotificationBatcher batcher;

    /** The batcher under the name the summary's settings sheet reads (NotificationSettingsAction); kept with batcher. */
    public NotificationBatcher batchController;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        instance = this;
        MediaSessionTracker tracker = new MediaSessionTracker(this, new Handler(Looper.getMainLooper()));
        this.mediaSessionTracker = tracker;
        tracker.start();
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            RankingMap rankings = getCurrentRanking();
            for (StatusBarNotification sbn : active) {
                onNotificationPosted(sbn, rankings);
            }
        }
        // The batcher runs while the listener is connected: it holds back the notifications of the
        // batched apps (the model's source feed) until the digest's time.
        this.batcher = new NotificationBatcher(this, false, get(SharedPreferences.class),
                new NotificationListenerInjectThird(this).invoke(), get(Client.class),
                new NotificationListenerInjectFirst(this).invoke(), get(ClockTextSource.class),
                get(NotificationHistoryDao.class), get(EventBus.class), get(ItemPickerActions.class), this,
                get(Navigator.class));
        this.batchController = this.batcher;
    }

    private static <T> T get(Class<T> type) {
        return KoinJavaComponent.get(type);
    }

    /**
     * A posted notification: the batcher, while batching runs, may hold it back (snoozed into the
     * digest); any other goes into its package's queue as that queue's newest record.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        Ranking ranking = new Ranking();
        if (rankingMap != null) {
            rankingMap.getRanking(sbn.getKey(), ranking);
        }
        NotificationEntry entry = new NotificationEntry(this, sbn, NotificationDetailsKt.NotificationDetails(sbn, ranking), false, 8);
        NotificationBatcher batcher = this.batcher;
        if (batcher != null && batcher.addEntry(entry)) {
            return;
        }
        queues.add(entry);
        NotificationQueue queue = queues.getNotification(entry.packageUserKey);
        queue.lastRecord = entry;
        // The queue changed: its flush tells the listeners to redraw it.
        queue.paused = true;
        MediaSessionTracker tracker = this.mediaSessionTracker;
        if (tracker != null) {
            tracker.updateNotification(entry, true);
        }
    }

    /**
     * A removed notification leaves its queue; the queue's newest record is then its first one. The
     * media tracker, told of posts and removals, pairs the playing session with its notification.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        for (Object o : queues.notifications.values()) {
            NotificationQueue queue = (NotificationQueue) o;
            for (int i = 0; i < queue.records.size(); i++) {
                NotificationEntry record = (NotificationEntry) queue.records.get(i);
                if (record.getKey().equals(sbn.getKey())) {
                    queue.records.remove(i);
                    queue.lastRecord = queue.records.isEmpty() ? null : (NotificationEntry) queue.records.get(0);
                    queue.paused = true;
                    queue.scheduleFlush();
                    MediaSessionTracker tracker = this.mediaSessionTracker;
                    if (tracker != null) {
                        tracker.updateNotification(record, false);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onListenerDisconnected() {
        MediaSessionTracker tracker = this.mediaSessionTracker;
        if (tracker != null && tracker.sessionManager != null) {
            tracker.sessionManager.removeOnActiveSessionsChangedListener(this);
        }
        this.mediaSessionTracker = null;
        if (batcher != null) {
            batcher.setBatchingActive(false);
            batcher = null;
            batchController = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onListenerDisconnected();
    }

    /**
     * Records that the launcher took {@code entry} off its list with the removal code
     * {@code reason} (the negative codes NotificationEntry.dismiss records too); only the first
     * removal of an entry is kept.
     */
    public void dismissEntry(NotificationEntry entry, int reason) {
        if (entry.dismissReason == null) {
            entry.dismissReason = reason;
            entry.dismissTime = System.currentTimeMillis();
        }
    }

    /** The media session state in readable form, for debugging. */
    public Object getMediaDebugData() {
        return String.valueOf(this.mediaSessionTracker);
    }

    @Override
    public void onActiveSessionsChanged(List<MediaController> controllers) {
        MediaSessionTracker tracker = this.mediaSessionTracker;
        if (tracker == null) {
            return;
        }
        List<MediaController> sessions = controllers != null ? new ArrayList<>(controllers)
                : Collections.<MediaController>emptyList();
        // Sorted as in MediaSessionTracker.start, so the same session wins on every change.
        if (sessions.size() > 1) {
            Collections.sort(sessions, new SessionComparator<>(tracker));
        }
        tracker.onSessionsChanged(sessions);
    }

    public static final class Companion {
        public NotificationListener getInstance() {
            return instance;
        }
    }
}
