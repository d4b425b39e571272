/*
 * Collects notification entries tied to a PackageUserKey in an ordered list and batches changes
 * into a delayed flush on the given handler. insert either adds the first entry, replaces an equal
 * entry in place, or finds the sorted position for a new one. Every path ends in scheduleFlush,
 * which posts flushTask at most once while scheduled is set.
 */
package dralalio.launcher.notification;

import android.os.Handler;

import app.launcher.DelayedRunnable;
import app.launcher.NotificationEntry;
import app.launcher.PackageUserKey;
import app.launcher.RecordDigest;

import java.util.ArrayList;

public final class NotificationQueue {
    public static final Companion Companion = new Companion();

    public final NotificationStore callbacks;

    public final DelayedRunnable flushTask;

    public final Handler handler;

    public NotificationEntry lastRecord;

    public boolean paused;

    public final ArrayList<NotificationEntry> records;

    public boolean dirty;
    public final PackageUserKey userKey;

    public boolean scheduled;


    /**
     * The list, handler and flush task are set before insert runs, because insert's first-entry
     * path calls scheduleFlush, which posts flushTask on the handler.
     */
    public NotificationQueue(NotificationEntry record, PackageUserKey key, Handler mainThreadHandler, NotificationStore callbacks) {

        this.userKey = key;
        this.handler = mainThreadHandler;
        this.callbacks = callbacks;
        ArrayList records = new ArrayList<>(8);
        this.records = records;
        this.flushTask = new DelayedRunnable(1, this);
        insert(record);
    }


    public static final class Companion {
    }

    // Posts a single delayed flush; further calls are ignored while one is pending.
    public final void scheduleFlush() {
        if (this.scheduled) {
            return;
        }
        this.scheduled = true;
        // The flush task runs on the handler's thread after 250 ms.
        this.handler.postDelayed(this.flushTask, 250L);
    }

    public final void insert(NotificationEntry record) {

        ArrayList records = this.records;
        if (records.isEmpty()) {
            records.add(record);
            scheduleFlush();
            return;
        }
        // indexOf matches by NotificationEntry.equals, so an equal entry is replaced at its
        // current index and not moved, even if its sort key changed.
        int indexOf = records.indexOf(record);
        if (indexOf != -1) {
            NotificationEntry oldRecord = (NotificationEntry) records.get(indexOf);
            // Carry the time of the replaced record's render data over to the new record.
            RecordDigest renderer = oldRecord.renderDataCache.get();
            // seenTime becomes null when the old record's cache holds no render data.
            record.seenTime = renderer != null ? Long.valueOf(renderer.time) : null;
            records.set(indexOf, record);
            scheduleFlush();
            return;
        }
        // Keep records ordered by group (records without a group last), then by compareForSort.
        int index = 0;
        while (true) {
            // Reaching the end means no existing record sorts at or after the new one, so it is
            // appended.
            if (index >= this.records.size()) {
                index = this.records.size();
                break;
            }
            NotificationEntry oldRecord2 = (NotificationEntry) this.records.get(index);
            int compare;
            String group = record.getGroupKey();
            String group2 = oldRecord2.getGroupKey();
            if (group != null) {
                if (group2 == null) {
                    compare = -1;
                } else {
                    compare = group.compareTo(group2);
                    if (compare == 0) {
                        compare = record.compareForSort(oldRecord2);
                    }
                }
            } else if (group2 != null) {
                compare = 1;
            } else {
                compare = record.compareForSort(oldRecord2);
            }
            // Stops at the first record the new one sorts before or ties with, so a new record
            // goes ahead of equal ones. Example: groups [a, b, none] and a new group-b record
            // ranked after the old b give compares >0, >0, -1, so it lands at index 2.
            if (compare <= 0) {
                break;
            }
            index++;
        }
        this.records.add(index, record);
        scheduleFlush();
        return;
    }


}
