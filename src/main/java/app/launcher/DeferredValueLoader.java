/*
 * Loader that computes a value from a SupplierFn, stores it in the shared Lock's value field while
 * holding that lock's monitor, and returns a wrapped result.
 */
package app.launcher;

public final class DeferredValueLoader implements Loader {
    public final Lock target;
    public final boolean synchronous;
    public final SupplierFn supplier;

    public DeferredValueLoader(Lock lock, SupplierFn supplierFn) {
        this.target = lock;
        // Always true here, so load always takes the locked branch.
        this.synchronous = true;
        this.supplier = supplierFn;
    }

    @Override
    public final LoadResult3 load(Object input) {
        Void ignored = (Void) input;
        if (this.synchronous) {
            synchronized (this.target) {
                this.target.value = ResultWrapper.wrap(this.supplier);
            }
        } else {
            this.target.getClass();
        }
        // The supplier is wrapped again for the return value, after the lock has been released.
        return ResultWrapper.wrap(this.supplier);
    }
}
