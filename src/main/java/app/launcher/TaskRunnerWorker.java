/*
 * Drains a TaskScheduler in a loop. It takes the next task under the scheduler's lock, runs it
 * outside the lock, and returns once no task is left. With FINE logging on, it logs the start and
 * elapsed time of each task. If a task throws, the worker resubmits itself to the backend so the
 * remaining tasks keep being served, then rethrows the failure.
 */
package app.launcher;

import java.util.logging.Level;

public final class TaskRunnerWorker
implements Runnable {
    public final TaskScheduler queue;

    public TaskRunnerWorker(TaskScheduler queue) {
        this.queue = queue;
    }

    @Override
    public final void run() {
        ScheduledTask task;
        ScheduledTaskQueue taskRunner;
        boolean loggable;
        long startNs;
        Throwable failure;
        for (;;) {
            TaskScheduler queue = this.queue;
            // Only nextTask runs while holding the scheduler's monitor; the task runs after
            // release, so other threads are not blocked by it.
            synchronized (queue) {
                task = queue.nextTask();
            }
            if (task == null) {
                return;
            }
            taskRunner = task.queue;
            queue = this.queue;
            loggable = TaskScheduler.LOGGER.isLoggable(Level.FINE);
            if (loggable) {
                startNs = taskRunner.scheduler.backend.nanoTime();
                MapCapacity.log(task, taskRunner, "starting");
            } else {
                // The value -1 marks that no start time was taken; it is read only when loggable
                // is true.
                startNs = -1L;
            }
            try {
                TaskScheduler.runTask(queue, task);
            } catch (Throwable th) {
                try {
                    // Hand the worker back to the backend before the failure propagates
                    queue.backend.execute(this);
                    // Rethrowing inside the inner try hands the same throwable to the catch below,
                    // which leaves the loop with it kept for logging.
                    throw th;
                } catch (Throwable th2) {
                    failure = th2;
                    break;
                }
            }
            if (loggable) {
                MapCapacity.log(task, taskRunner, Equality.concat("finished run in ", MapCapacity.formatDuration(taskRunner.scheduler.backend.nanoTime() - startNs)));
            }
        }
        if (loggable) {
            MapCapacity.log(task, taskRunner, Equality.concat("failed a run in ", MapCapacity.formatDuration(taskRunner.scheduler.backend.nanoTime() - startNs)));
        }
        // rethrow never returns normally; the throw lets run end without a return path.
        throw rethrow(failure);
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so it performs no runtime check.
        throw (T) thrown;
    }
}
