/*
 * Runs submitted runnables one at a time, in submission order, on a backing executor. Each
 * runnable is wrapped in ScheduledRunnable, which dispatches the next queued one when it finishes,
 * even if it throws. The queue and the active slot are shared and are only changed while holding
 * mutex.
 */
package app.launcher;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    /**
     * The wrapper currently handed to the backing executor; null means idle, so the next execute
     * call starts dispatch.
     */
    public Runnable active;
    public final ArrayDeque<ScheduledRunnable> tasks = new ArrayDeque<>();
    public final Executor executor;
    public final Object mutex = new Object();

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }

    /**
     * Callers must hold mutex; both execute and ScheduledRunnable.run call it inside synchronized.
     * An empty queue sets active back to null.
     */
    public void scheduleNext() {
        active = this.tasks.poll();
        Runnable runnable = active;
        if (runnable != null) {
            this.executor.execute(runnable);
        }
    }

    /**
     * Counts only tasks still queued; a running task has already been polled, so this is false
     * while the last task runs.
     */
    public boolean hasTasks() {
        boolean z;
        synchronized (this.mutex) {
            z = !tasks.isEmpty();
        }
        return z;
    }

    @Override
    public void execute(Runnable r) {
        synchronized(this.mutex) {
            this.tasks.add(new ScheduledRunnable(this, r));
            // When busy, the task just waits in the queue, and the running wrapper picks it up
            // when it finishes.
            if (this.active == null) {
                this.scheduleNext();
            }
        }
    }

    public static final class ScheduledRunnable implements Runnable {
        public final Runnable delegate;
        public final SerialExecutor owner;

        public ScheduledRunnable(SerialExecutor owner, Runnable runnable) {
            this.owner = owner;
            this.delegate = runnable;
        }

        @Override
        public final void run() {
            try {
                this.delegate.run();
            } finally {
                synchronized(this.owner.mutex) {
                    this.owner.scheduleNext();
                }
            }
        }
    }
}
