/*
 * Keeps a scheduler, a clock and a map of pending work together; construction only stores the two
 * collaborators and starts with an empty map.
 */
package app.launcher;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final int NO_DELAY = 0;

    static {
        WorkLogger.tagWithPrefix("DelayedWorkTracker");
    }

    public final Scheduler scheduler;
    public final Clock clock;
    public final HashMap pendingWork;

    public DelayedWorkTracker(Scheduler scheduler, Clock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.pendingWork = new HashMap<>();
    }
}
