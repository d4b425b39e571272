package app.launcher;

import app.launcher.Outcome.Result;

/** Hands a successful result to the dispatcher's listener, unless the listener was cleared meanwhile. */
public final class SuccessDispatchRunnable implements Runnable {
    public final ResultDispatcherImpl dispatcher;
    public final Result result;

    public SuccessDispatchRunnable(ResultDispatcherImpl dispatcher, Result result) {
        this.dispatcher = dispatcher;
        this.result = result;
    }

    @Override
    public void run() {
        ResultCallback listener;
        synchronized (dispatcher.lock) {
            listener = dispatcher.listener;
        }
        if (listener != null) {
            listener.onResult(result);
        }
    }
}
