/*
 * Runnable that does one of two jobs, picked by which constructor built it. Mode 1 looks up a
 * string in a value cache for the current session key, stores it in an AtomicReference and wakes a
 * waiting thread. Mode 2 passes an Intent to a dispatcher's handler. Both fields change role with
 * the mode.
 */
package app.launcher;

import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchOrPublishRunnable implements Runnable {
    // 1 publishes the cached value into the reference, 2 hands the intent to the dispatcher
    public final int mode;
    /**
     * Mode 1: the AtomicReference that is both lock and result slot. Mode 2: the object that run
     * casts to Dispatcher.
     */
    public final Object target;
    /**
     * Mode 1: the TransferManager. Mode 2: the Intent.
     */
    public final Object payload;

    public DispatchOrPublishRunnable(Object instance, Intent intent) {
        this.mode = 2;
        this.target = instance;
        this.payload = intent;
    }

    public DispatchOrPublishRunnable(TransferManager transferManager, AtomicReference atomicReference) {
        this.mode = 1;
        this.payload = transferManager;
        this.target = atomicReference;
    }

    @Override
    public final void run() {
        // Any mode other than 1 takes the dispatch branch.
        switch (this.mode) {
            case 1:
                // notify needs this monitor held, or it throws IllegalMonitorStateException.
                synchronized ((AtomicReference) this.target) {
                    // If the lookup throws, the waiter is still woken, but the reference keeps its
                    // earlier value.
                    try {
                        ResourceCache cache =
                                ((ClientHolder) ((TransferManager) this.payload).client).cache;
                        String key =
                                ((ClientHolder) ((TransferManager) this.payload).client)
                                        .session()
                                        .getKey();
                        ValueCache cacheEntry = Constants2.cacheEntry;
                        // A null key skips parent resolution and asks the cache for the null
                        // entry.
                        String value = (key == null)
                                ? (String) cacheEntry.get(null)
                                : (String) cacheEntry.get(cache.owner.parent(key, cacheEntry.defaultValue));
                        ((AtomicReference) this.target).set(value);
                    } finally {
                        // wakes the thread waiting on the reference for the result
                        ((AtomicReference) this.target).notify();
                    }
                }
                break;
            default:
                Intent intent = (Intent) this.payload;
                ((Dispatcher) this.target).handler.dispatch(intent);
                break;
        }
    }
}
