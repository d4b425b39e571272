package app.launcher;

/** Told a request's result (NullSafeConsumer). */
public interface Listener {
    void onResult(Outcome.Result result);
}
