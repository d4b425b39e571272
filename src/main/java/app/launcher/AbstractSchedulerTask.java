/*
 * Base for tasks that expose a worker thread; scheduling goes through the shared Dispatcher
 * instance.
 */
package app.launcher;

abstract public class AbstractSchedulerTask extends BaseTask {
    public abstract Thread getWorkerThread();

    public void scheduleAt(long when, Scheduler.Callback callback) {
        Dispatcher.instance.dispatchAt(when, callback);
    }
}
