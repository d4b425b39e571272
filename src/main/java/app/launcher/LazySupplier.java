/*
 * Singleton that builds its wrapped source once at construction and on each get() returns that
 * source's value cast to Snapshot.
 */
package app.launcher;

public final class LazySupplier implements Source {

    public static final LazySupplier INSTANCE = new LazySupplier();

    public final Source supplier;

    public LazySupplier() {
        Adapter2 adapter = new Adapter2(new Module());
        supplier = Helpers.wrapForSerialization(adapter);
    }

    @Override
    public final Object get() {
        return (Snapshot) supplier.get();
    }
}
