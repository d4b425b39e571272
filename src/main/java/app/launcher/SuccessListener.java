package app.launcher;

/**
 * Told a task's result when it succeeds.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
