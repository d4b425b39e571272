package app.launcher;

/** Work that can be cancelled (Canceller). */
public interface Cancellable {
    void cancel();

    /** Cancels, as a coroutine job's cancel(cause) does; the cause may be null. */
    default void cancel(java.util.concurrent.CancellationException cause) {
        cancel();
    }
}
