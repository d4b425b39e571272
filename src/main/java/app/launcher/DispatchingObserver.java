/*
 * Lifecycle observer that drives a dispatch queue from its owner's state. Destruction cancels the
 * job and finishes the controller. A state below the controller's minState pauses the queue.
 * Reaching minState again resumes a paused queue and drains it.
 */
package app.launcher;

import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;

public final class DispatchingObserver implements LifecycleEventObserver {
    public final LifecycleController callback;
    public final Job dispatcher;

    public DispatchingObserver(final LifecycleController callback, final Job dispatcher) {
        this.callback = callback;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event event) {
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            this.dispatcher.cancel(null);
            this.callback.finish();
        }
        else {
            final int compareTo = lifecycleOwner.getLifecycle().getCurrentState().compareTo(this.callback.minState);
            final DispatchState dispatchState = this.callback.dispatchQueue;
            // A negative result means the current state is below minState, for example CREATED
            // when minState is STARTED.
            if (compareTo < 0) {
                dispatchState.paused = true;
            }
            else if (dispatchState.paused) {
                // A queue that has already finished cannot restart, so trying to resume it throws
                // the exception below.
                if (dispatchState.finished ^ true) {
                    dispatchState.paused = false;
                    dispatchState.drain();
                    return;
                }
                throw new IllegalStateException("Cannot resume a finished dispatcher".toString());
            }
        }
    }
}
