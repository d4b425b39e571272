/*
 * Runnable that captures a transfer manager, a request and its scheduling arguments. On run it
 * enqueues the request, updates the manager with the captured delay, schedules the task with the
 * flag true, and flushes the tracker. After that, it dispatches the captured callback only if the
 * client's handler check against the pending constant passes.
 */
package app.launcher;

public final class ConnectTask implements Runnable {
    public final TransferManager $manager;
    public final Request $src;
    public final long $delay;
    public final int $initialState;
    public final long $state;
    public final boolean $session;
    public final Request $callback;

    @Override
    public final void run() {
        TransferManager manager = this.$manager;
        Request request = this.$src;
        manager.enqueue(request);
        manager.update(false, this.$delay);
        // The fifth argument is true here, while DelayedConnectTask passes false at this position.
        TransferManager.scheduleTask(this.$manager, this.$src, this.$initialState, this.$state, true, this.$session);
        Tracker.flush();
        if (((ClientHolder) manager.client)
                .handler.check(null, Constants2.PENDING)) {
            TransferManager.dispatchCallback(manager, request, this.$callback);
        }
    }

    public ConnectTask(TransferManager manager, Request item, long delay, int numThreads, long tasks, boolean session, Request callback) {
        this.$manager = manager;
        this.$src = item;
        this.$delay = delay;
        this.$initialState = numThreads;
        // The parameters numThreads and tasks are stored as $initialState and $state.
        this.$state = tasks;
        this.$session = session;
        this.$callback = callback;
    }
}
