package app.launcher;

/**
 * Told a task's error when it fails.
 */
public interface ErrorListener {
    void onError(Exception error);
}
