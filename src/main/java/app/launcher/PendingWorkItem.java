/*
 * Holds a CacheStore with a fixed set of settings and a list of items that can still change after
 * construction.
 */
package app.launcher;

import java.util.ArrayList;

public final class PendingWorkItem {
    public final CacheStore store;
    public final boolean enabled;
    public final long startTime;
    public final long endTime;
    public final int retryCount;
    public final Long deadline;
    public final long delay;
    public final ArrayList items;
    /**
     * Defaults to enabled, -1 for every numeric field and a null deadline.
     */
    public PendingWorkItem(CacheStore store) {
        this(store, true, -1L, -1L, -1, null, -1L);
    }

    public PendingWorkItem(CacheStore store, boolean enabled, long startTime, long endTime, int retryCount, Long deadline, long delay) {
        this.store = store;
        this.enabled = enabled;
        this.startTime = startTime;
        this.endTime = endTime;
        this.retryCount = retryCount;
        this.deadline = deadline;
        this.delay = delay;
        // Each instance gets its own empty list; the reference is final but its contents are not.
        this.items = new ArrayList();
    }
}
