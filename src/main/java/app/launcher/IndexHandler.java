package app.launcher;

/** Handles an index that CallbackRunnable hands on. */
public interface IndexHandler {
    void handleIndex(int index);
}
