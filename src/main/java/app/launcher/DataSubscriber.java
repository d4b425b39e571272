/*
 * Reacts to a request context becoming available. If the state is active but the context has no
 * requests left, it closes the state and reports CLOSED. Otherwise it attaches the context to the
 * state and schedules a dispatch that reports through a forwarding callback.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class DataSubscriber implements BackgroundExecutor.Marker {
    public final DataState state;
    public final Executor executor;
    public final BackgroundExecutor.Callback callback;

    public DataSubscriber(DataState state, Executor executor, BackgroundExecutor.Callback callback) {
        this.state = state;
        this.executor = executor;
        this.callback = callback;
    }

    public final void onData(BackgroundExecutor ctx) {
        DataState state = this.state;
        Executor executor = this.executor;
        BackgroundExecutor.Callback callback = this.callback;

        boolean isRunning = state.active;
        // a running state is closed once the context has no active requests left
        if (isRunning && ((RequestContext) ctx).activeCount < 1) {
            state.close();
            Outcome outcome = Outcome.CLOSED;
            // With no callback the close is silent; without an executor the callback runs on the
            // calling thread.
            if (callback != null) {
                if (executor == null) {
                    callback.onResult(outcome);
                } else {
                    executor.execute(new CallbackRunnable(outcome, 2, callback));
                }
            }
            return;
        }

        // A placeholder results holder is swapped for an empty list only when a callback will
        // receive the results, and becomes null otherwise.
        if (state.results instanceof ResultsPlaceholder) {
            state.results = callback == null ? null : new ArrayList<>();
        }

        RequestContext subscription = (RequestContext) ctx;
        state.request = subscription;

        ResultForwarder wrappedCallback = new ResultForwarder(state, executor, callback);

        // The dispatch runs on the context's own dispatcher, while results reach the callback
        // through the given executor.
        subscription.dispatcher.execute(new DispatchRunnable(1, state, executor, wrappedCallback));
    }
}
