/*
 * Hands each successful result to the executor as a SuccessDispatchRunnable while a listener is
 * set; clearListener detaches it, and the lock guards the listener field.
 */
package app.launcher;

import java.util.concurrent.Executor;
import app.launcher.Outcome.Result;

public final class ResultDispatcherImpl implements ResultDispatcher {
    public final Object lock = new Object();
    public final Executor executor;
    public ResultCallback listener;

    public ResultDispatcherImpl(Executor executor, ResultCallback resultCallback) {
        this.executor = executor;
        this.listener = resultCallback;
    }

    @Override
    public final void dispatch(Result result) {
        // Unsuccessful results are dropped without any call.
        if (result.isSuccessful()) {
            synchronized (this.lock) {
                // The lock is released before execute, so a listener cleared after this check is
                // not caught here.
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessDispatchRunnable(this, result));
        }
    }

    @Override
    public final void clearListener() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
