/*
 * Wraps a new Fetcher in a ValueAdapter and Helpers.wrapForSerialization once, in the constructor;
 * get forwards to that delegate and casts its value to Result.
 */
package app.launcher;

// Single shared holder for the value of a wrapped Fetcher.
public final class LazyProviderHolder implements Source {
    public static final LazyProviderHolder INSTANCE = new LazyProviderHolder();
    public final Source delegate;

    public LazyProviderHolder() {
        Fetcher fetcher = new Fetcher();
        ValueAdapter adapter = new ValueAdapter(fetcher);
        this.delegate = Helpers.wrapForSerialization(adapter);
    }

    @Override
    public final Object get() {
        return (Result) this.delegate.get();
    }
}
