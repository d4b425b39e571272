/*
 * Runnable that calls StartupMetrics.record with its stored target and payload. The call happens
 * whenever some executor runs it, not at construction.
 */
package app.launcher;

public final class DelegatingRunnable implements Runnable {
    public final TaskPayload payload;
    public final StartupMetrics target;

    public DelegatingRunnable(StartupMetrics startupMetrics, QueuedPayload queuedPayload) {
        this.target = startupMetrics;
        this.payload = queuedPayload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StartupMetrics.record(this.target, this.payload);
    }
}
