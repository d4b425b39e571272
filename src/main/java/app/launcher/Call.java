package app.launcher;

/** A request in flight; canceled once it was cancelled (ResultForwarder drops its errors then). */
public final class Call {
    public volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
