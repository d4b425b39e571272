/*
 * A Runnable that passes the failure from a LoadResult3 to the holder's current ErrorCallback, and
 * does nothing when no callback is set.
 */
package app.launcher;

public final class ExceptionDispatchTask implements Runnable {
    public final LoadResult3 failure;
    public final TaskHolder holder;

    public ExceptionDispatchTask(TaskHolder holder, LoadResult3 failure) {
        this.holder = holder;
        this.failure = failure;
    }

    @Override
    public void run() {
        // Holding the lock keeps callback from changing between the null check and the call.
        synchronized (holder.lock) {
            ErrorCallback errorCallback = holder.callback;
            if (errorCallback != null) {
                Exception error = failure.getFailure();
                Preconditions.checkFailure(error);
                errorCallback.onError(error);
            }
        }
    }
}
