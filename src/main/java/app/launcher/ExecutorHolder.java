package app.launcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** An executor for the work and a scheduled executor for delays (BlockingExecutorProvider builds one). */
public final class ExecutorHolder {
    public final ExecutorService executor;
    public final ScheduledExecutorService scheduler;

    public ExecutorHolder(ExecutorService executor, ScheduledExecutorService scheduler) {
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
