/*
 * Singleton Source whose get returns the delegate's result cast to LazyValue; the delegate comes
 * from wrapping a LazyFactory adapter for serialization.
 */
package app.launcher;

public final class LazyResultProvider implements Source {
    public static final LazyResultProvider INSTANCE = new LazyResultProvider();

    public final Source delegate;

    public LazyResultProvider() {
        AdapterFunction adapter = new AdapterFunction(new LazyFactory());
        delegate = Helpers.wrapForSerialization(adapter);
    }

    @Override
    public final Object get() { return (LazyValue) delegate.get(); }
}
