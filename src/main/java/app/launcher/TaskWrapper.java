package app.launcher;

import java.util.concurrent.Callable;

/**
 * Lets a Runnable be posted to the crash reporting queue, which takes Callables.
 */
public final class TaskWrapper implements Callable<Object> {
    public final Runnable task;

    public TaskWrapper(Runnable task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        task.run();
        return null;
    }
}
