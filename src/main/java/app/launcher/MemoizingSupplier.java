/*
 * Lazy holder that calls a delegate Source at most once and then returns the cached result. The
 * first get runs the delegate under the object's lock, stores the result and then swaps the
 * delegate for the ParcelWriter.INSTANCE sentinel. Later calls see the sentinel and skip locking,
 * and toString shows either the pending delegate or the cached value.
 */
package app.launcher;

public final class MemoizingSupplier implements Source {
    public Object value;
    /**
     * Volatile so that a thread that sees the sentinel also sees the value, which was written just
     * before it.
     */
    public volatile Source delegate;

    public MemoizingSupplier(Source supplier) {
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        Source supplier = this.delegate;
        ParcelWriter supplier2 = ParcelWriter.INSTANCE;
        // Computes once; afterwards the delegate is replaced by the sentinel and the cached value is returned.
        if (supplier != supplier2) {
            synchronized (this) {
                // A second check under the lock: a thread that waited while another finished the
                // computation returns the stored value instead of calling the delegate again.
                if (this.delegate != supplier2) {
                    Object result = this.delegate.get();
                    this.value = result;
                    this.delegate = supplier2;
                    return result;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj = this.delegate;
        ParcelWriter supplier = ParcelWriter.INSTANCE;
        if (obj == supplier) {
            // After computation, the text shows the cached value in place of the discarded
            // delegate.
            obj = StringUtil.concat("<supplier that returned ", String.valueOf(this.value), ">");
        }
        return StringUtil.concat("Suppliers.memoize(", String.valueOf(obj), ")");
    }
}
