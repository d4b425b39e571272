/*
 * Writes the store's current key value, together with the current wall-clock time, to the store's
 * sink, then returns null.
 */
package app.launcher;

import java.util.concurrent.Callable;

public final class StoreRecordTask implements Callable {
    public final RecordStore store;

    public StoreRecordTask(RecordStore store) {
        this.store = store;
    }

    @Override
    public final Object call() {
        // Holding the store's lock makes the sink lookup, key read and write one step for code
        // that also synchronises on the store.
        synchronized (store) {
            RecordSink storeRecordx = store.sink.get();
            long timestamp = System.currentTimeMillis();

            storeRecordx.write(store.keySource.get()
                    .currentValue(), timestamp);

            return null;
        }
    }
}
