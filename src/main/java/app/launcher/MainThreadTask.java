/*
 * An invalidation observer for the given table names that runs the live data's invalidation task
 * on the main thread. It runs the task at once when already on that thread and posts it otherwise.
 */
package app.launcher;

import java.util.Set;

public final class MainThreadTask extends InvalidationTracker.Observer {
    public final QueryLiveData<Object> runnable;
    public MainThreadTask(String[] strArr, QueryLiveData<Object> liveData) {
        super(strArr);
        this.runnable = liveData;
    }

    @Override
    public final void onInvalidated(Set<String> set) {
        TaskExecutor executor = TaskExecutor.getInstance();
        ObserverDispatchTask task = this.runnable.invalidationObserver;
        if (executor.isMainThread()) {
            task.run();
        } else {
            executor.postToMainThread(task);
        }
    }
}
