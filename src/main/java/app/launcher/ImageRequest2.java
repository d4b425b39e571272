package app.launcher;

/** An image request that runs as a job (CancellationSignalHandler cancels it with its signal). */
public interface ImageRequest2 extends kotlinx.coroutines.Job, Cancellable {
    @Override
    void cancel(java.util.concurrent.CancellationException cause);

    @Override
    void cancel();
}
