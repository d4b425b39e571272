/*
 * Keeps one NotificationQueue per package-and-user key in insertion order. The first entry for a
 * key creates its queue, and later entries are inserted into that queue. Each new queue receives
 * the store and a Handler bound to the main looper. A listener set later is told at once about
 * queues marked dirty, and their dirty and paused flags are then reset. The store can be iterated
 * as key/queue map entries, and its records can be gathered into one new list.
 */
package dralalio.launcher.notification;

import android.os.Handler;
import android.os.Looper;

import app.launcher.CollectionUtils;
import app.launcher.NotificationEntry;
import app.launcher.PackageUserKey;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationStore implements Iterable<Map.Entry<? extends PackageUserKey, ? extends NotificationQueue>>, KMappedMarker {

    public final Handler handler;
    /**
     * LinkedHashMap keeps keys in first-insertion order, which fixes the order of iteration, of
     * getNotifications and of the listener replay.
     */
    public final LinkedHashMap notifications;

    public NotificationStore() {
        this.notifications = new LinkedHashMap();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void add(NotificationEntry entry) {
        PackageUserKey appKey = entry.packageUserKey;

        LinkedHashMap<PackageUserKey, NotificationQueue> notifications = this.notifications;
        NotificationQueue notificationQueue = notifications.get(appKey);
        if (notificationQueue != null) {
            notificationQueue.insert(entry);
        } else {
            notifications.put(appKey, new NotificationQueue(entry, appKey, handler, this));
        }
    }

    public final void clear() {
        LinkedHashMap<PackageUserKey, NotificationQueue> notifications = this.notifications;
        for (PackageUserKey packageUserKey : notifications.keySet()) {
            NotificationQueue notificationQueue = notifications.get(packageUserKey);

            // Queues that are already empty are skipped, so only queues that actually lose records
            // schedule a flush.
            if (notificationQueue != null && !notificationQueue.records.isEmpty()) {
                notificationQueue.records.clear();
                notificationQueue.scheduleFlush();
            }
        }
    }

    public final ArrayList getNotifications() {
        LinkedHashMap<PackageUserKey, NotificationQueue> notifications = this.notifications;

        ArrayList arrayList = new ArrayList();
        for (NotificationQueue next : notifications.values()) {
            CollectionUtils.addAll(next.records, arrayList);
        }
        return arrayList;
    }

    public NotificationListener2 listener;

    /**
     * A null listener is only stored, with no replay, and the dirty flags stay set for the next
     * non-null listener.
     */
    public final void setListener(final NotificationListener2 listener) {
        this.listener = listener;

        if (listener != null) {
            for (NotificationQueue notificationQueue : (Collection<NotificationQueue>) notifications.values()) {
                // Only dirty queues are replayed. Clearing both flags after the call keeps a later
                // setListener from reporting the same change twice.
                if (notificationQueue.dirty) {
                    listener.onNotify(notificationQueue.userKey, notificationQueue, notificationQueue.paused);
                    notificationQueue.dirty = false;
                    notificationQueue.paused = false;
                }
            }
        }
    }

    public final NotificationQueue getNotification(PackageUserKey packageUserKey) {
        return (NotificationQueue) notifications.get(packageUserKey);
    }

    @Override
    public final Iterator iterator() {
        return notifications.entrySet().iterator();
    }

    public interface NotificationListener2 {

        default void onNotify(PackageUserKey key, NotificationQueue queue, boolean paused) {
        }
    }

    /** A change of the store as a whole. */
    public static final class Change {
    }
}
