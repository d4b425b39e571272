package app.launcher;

/**
 * Told when a task completes, whatever its outcome.
 */
public interface CompletionListener {
    void onComplete();
}
