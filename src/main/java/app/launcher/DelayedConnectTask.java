/*
 * Runnable that works like ConnectTask but skips the manager update step. It enqueues the request,
 * schedules it with the flag false, and flushes the tracker. It then dispatches the captured
 * callback only if the client handler's check against the pending constant passes.
 */
package app.launcher;

public final class DelayedConnectTask implements Runnable {
    public final TransferManager $manager;
    public final Request $src;
    public final int $initialState;
    public final long $state;
    public final boolean $session;
    public final Request $callback;

    @Override
    public final void run() {
        TransferManager manager = this.$manager;
        Request request = this.$src;
        manager.enqueue(request);
        TransferManager.scheduleTask(this.$manager, this.$src, this.$initialState, this.$state, false, this.$session);
        Tracker.flush();
        // The cast requires manager.client to be a ClientHolder; any other type throws
        // ClassCastException here.
        if (((ClientHolder) manager.client)
                .handler.check(null, Constants2.PENDING)) {
            TransferManager.dispatchCallback(manager, request, this.$callback);
        }
    }

    public DelayedConnectTask(TransferManager manager, Request request, int initialState, long state, boolean session, Request callback) {
        this.$manager = manager;
        this.$src = request;
        this.$initialState = initialState;
        this.$state = state;
        this.$session = session;
        this.$callback = callback;
    }
}
