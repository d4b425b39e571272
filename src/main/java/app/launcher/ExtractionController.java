/*
 * Coordinates one extraction by holding its collaborators (state, scheduler, reader, tracker,
 * dispatcher, lock, config, retry policy and callbacks) plus a cancellation flag. It turns a
 * failure on one slot into a status change and a posted error task. reportError changes the slot's
 * status while holding the state's lock, and posts the task only after releasing that lock.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class ExtractionController {
    public static final TagLogger logger = new TagLogger("ExtractorLooper");
    public final ExtractionCallbacks callbacks;
    public final AtomicBoolean cancelled;
    public final ExtractionConfig config;
    public final ProgressTracker tracker;
    public final EventDispatcher dispatcher;
    public final ExtractionLock lock;
    public final ExtractionReader reader;
    public final RetryPolicy retryPolicy;
    public final ExtractionScheduler scheduler;
    public final ExtractionState state;

    /**
     * Sets slot i to status 5 and posts a SlotErrorTask for it. If either step throws
     * ExtractionException, a warning is logged carrying the message of exc, the error being
     * reported, rather than the message of the new exception.
     */
    public final void reportError(int i, Exception exc) {
        ExtractionState extractionState = this.state;
        try {
            ReentrantLock reentrantLock = extractionState.lock;
            try {
                reentrantLock.lock();
                extractionState.getSlot(i).info.status = 5;
            } finally {
                reentrantLock.unlock();
            }
            // Posted after the unlock, so the task is queued without the state's lock held.
            extractionState.post(new SlotErrorTask(extractionState, i));
        } catch (ExtractionException e) {
            logger.warn("Error during error handling: %s", new Object[]{exc.getMessage()});
        }
    }

    public ExtractionController(ExtractionState state, ExtractionScheduler scheduler, ProgressTracker tracker, EventDispatcher dispatcher, ExtractionCallbacks callbacks, ExtractionReader reader, ExtractionLock lock, ExtractionConfig config, RetryPolicy retryPolicy) {
        this.state = state;
        this.scheduler = scheduler;
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.callbacks = callbacks;
        this.reader = reader;
        this.lock = lock;
        this.config = config;
        this.retryPolicy = retryPolicy;
        // Starts uncancelled; this is the only field the caller does not supply.
        this.cancelled = new AtomicBoolean(false);
    }
}
