package app.launcher;

/** Work that can be cancelled (Canceller). */
public interface Cancellable {
    void cancel();
}
