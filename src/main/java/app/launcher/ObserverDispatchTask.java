/*
 * Runnable that schedules a QueryLiveData refresh on the main executor while in a transaction and
 * on the disk executor otherwise.
 */
package app.launcher;

import java.util.concurrent.Executor;

public final class ObserverDispatchTask implements Runnable {
    public final Object owner;

    @Override
    public void run() {
        QueryLiveData queryLiveData = (QueryLiveData) owner;
        boolean hasActiveObservers = queryLiveData.hasActiveObservers();
        // The compare-and-set is evaluated first, so needsCompute flips to true even with no
        // active observers; a refresh is queued only when that flip from false succeeds and
        // observers are active.
        if ((queryLiveData.needsCompute.compareAndSet(false, true)) && hasActiveObservers) {
            Executor executor;
            if (queryLiveData.isInTransaction) {
                executor = queryLiveData.repository.mainExecutor;
                if (executor == null) {
                    executor = null;
                }
            } else {
                executor = queryLiveData.repository.diskExecutor;
                if (executor == null) {
                    executor = null;
                }
            }
            executor.execute(queryLiveData.refreshRunnable);
        }
    }

    public ObserverDispatchTask(Object owner) {
        this.owner = owner;
    }
}
