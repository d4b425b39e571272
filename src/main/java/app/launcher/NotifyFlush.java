package app.launcher;

/**
 * Runs on the main thread after notifications were queued on the home screen: the queue is
 * emptied and the shown rows are rebound, so their notification state is redrawn once for the
 * whole burst. {@code kind} 1 is this flush, the only kind there is.
 */
public final class NotifyFlush implements Runnable {
    public final int kind;
    public final HomeScreen screen;

    public NotifyFlush(int kind, HomeScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.pendingNotifications.clear();
        ItemAdapter adapter = screen.adapter;
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }
}
