package app.launcher;

import dralalio.launcher.notification.NotificationQueue;
import dralalio.launcher.notification.NotificationStore;

/**
 * The delayed flush of a notification queue: clears the pending flag so the next change posts a
 * new flush, then reports the queue to the store's listener. Without a listener the queue is
 * marked dirty and reported once a listener is set.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final NotificationQueue queue;

    public DelayedRunnable(int kind, NotificationQueue queue) {
        this.kind = kind;
        this.queue = queue;
    }

    @Override
    public void run() {
        NotificationQueue queue = this.queue;
        queue.scheduled = false;
        NotificationStore.NotificationListener2 listener = queue.callbacks.listener;
        if (listener == null) {
            queue.dirty = true;
            return;
        }
        listener.onNotify(queue.userKey, queue, queue.paused);
        queue.paused = false;
    }
}
