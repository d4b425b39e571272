package app.launcher;

import app.launcher.Outcome.Result;

/** Hands results on to a listener until the listener is cleared (ResultDispatcherImpl). */
public interface ResultDispatcher {
    void dispatch(Result result);

    void clearListener();
}
