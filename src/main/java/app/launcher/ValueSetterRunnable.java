/*
 * Runs a Callable and hands its outcome to the callback's future: a value is stored into it, and
 * an exception goes to onFailure.
 */
package app.launcher;

import java.util.concurrent.Callable;

public final class ValueSetterRunnable implements Runnable {
    public final Callable callable;
    public final ScheduledFutureWrapper.FailureCallback target;

    public ValueSetterRunnable(Callable callable, ScheduledFutureWrapper.FailureCallback failureCallback) {
        this.callable = callable;
        this.target = failureCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Callable callable = this.callable;
        ScheduledFutureWrapper.FailureCallback failureCallback = this.target;
        try {
            Object result = callable.call();
            // The target must be a ScheduledFutureWrapper.Listener; getClass() dereferences its
            // owner, so a null owner fails inside the try.
            ScheduledFutureWrapper listener = ((ScheduledFutureWrapper.Listener) failureCallback).owner;
            listener.getClass();
            // Null is swapped for a sentinel because the swap below treats null as no result yet.
            if (result == null) {
                result = FutureStateHelper.NULL_RESULT;
            }
            // Only the first swap from null succeeds, so waiters are notified once and a later
            // result is dropped.
            if (FutureStateHelper.RESULT_UPDATER.compareAndSet(listener, null, result)) {
                FutureStateHelper.notifyWaiters(listener);
            }
        } catch (Exception e) {
            ((ScheduledFutureWrapper.Listener) failureCallback).onFailure(e);
        }
    }
}
