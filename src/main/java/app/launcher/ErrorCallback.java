package app.launcher;

/**
 * Receives the exception from a failed operation.
 */
public interface ErrorCallback {
    void onError(Exception e);
}
