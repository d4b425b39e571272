/*
 * Cancels a posted Runnable by removing any pending posts of that same task from the host's
 * handler; a task that has already run is left unaffected.
 */
package app.launcher;

public final class Canceller implements Cancellable {
    public final TaskHost host;
    public final Runnable task;

    public Canceller(
        TaskHost host,
        Runnable task
    ) {
        this.host = host;
        this.task = task;
    }

    @Override
    public final void cancel() {
        host
            .handler
            .removeCallbacks(
                task
            );
    }
}
