/*
 * Runnable that gets the session client from the manager's client holder and starts it, then
 * prepares it, in that order. Only after that does it submit a SessionTask carrying the shared
 * result reference, the session id, the tag, the analytics flag and a record the client creates
 * with false.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionStartRunnable implements Runnable {

    public final TransferManager store;
    public final AtomicReference resultRef;
    public final String sessionId;
    public final String tag;
    public final boolean enableAnalytics;

    public SessionStartRunnable(TransferManager transferManager, AtomicReference atomicReference, String sessionId, String tag, boolean enableAnalytics) {
        store = transferManager;
        resultRef = atomicReference;
        this.sessionId = sessionId;
        this.tag = tag;
        this.enableAnalytics = enableAnalytics;
    }

    @Override
    public final void run() {
        Session client = ((ClientHolder) store.clientHolder).getClient();
        client.start();
        client.prepare();
        client.submit(new SessionTask(client, resultRef, sessionId, tag, client.createRecord(false), enableAnalytics));
    }
}
