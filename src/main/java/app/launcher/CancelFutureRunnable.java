/*
 * Passes cancellation on to a scheduled task. When run, it cancels the held future, interrupting
 * it, but only if the owner's result future holds a cancellation value. Otherwise it does nothing.
 */
package app.launcher;

import java.util.concurrent.Future;

public final class CancelFutureRunnable implements Runnable {
    public final FutureCompleter owner;
    public final TaskFuture future;

    public CancelFutureRunnable(FutureCompleter owner, ScheduledTaskFuture scheduledFuture) {
        this.owner = owner;
        future = scheduledFuture;
    }

    @Override
    public final void run() {
        FutureCompleter owner = this.owner;
        Future future = this.future;
        // The owner's result is checked at run time, so a result that has completed normally
        // leaves the scheduled future untouched.
        if (owner.resultFuture.value instanceof AbstractFutureBase.Cancellation) {
            future.cancel(true);
        }
    }
}
