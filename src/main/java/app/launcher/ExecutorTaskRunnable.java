/*
 * When run, wraps the task and its callback in a CallbackTask and submits it to the holder's
 * executor, so the task runs there rather than on the caller's thread.
 */
package app.launcher;

public final class ExecutorTaskRunnable implements Runnable {
    public final ExecutorHolder dispatcher;
    public final TaskCallbacks.FailureCallback callback;
    public final Runnable task;

    public ExecutorTaskRunnable(ExecutorHolder dispatcher, Runnable task, TaskCallbacks.CompletionListener callback) {
        this.dispatcher = dispatcher;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        dispatcher.executor.execute(new CallbackTask(task, callback));
    }
}
