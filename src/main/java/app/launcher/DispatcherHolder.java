/*
 * Builds its delegate once by wrapping a new ClientSessionIdFlag in a ValueAdapter and passing
 * that through Helpers.wrapForSerialization; get returns the delegate's value cast to Session.
 */
package app.launcher;

// Single shared holder for the value of a wrapped ClientSessionIdFlag.
public final class DispatcherHolder implements Source {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();
    public final Source delegate;

    public DispatcherHolder() {
        ClientSessionIdFlag clientSessionIdFlag = new ClientSessionIdFlag();
        ValueAdapter adapter = new ValueAdapter(clientSessionIdFlag);
        this.delegate = Helpers.wrapForSerialization(adapter);
    }

    @Override
    public final Object get() {
        return (Session) this.delegate.get();
    }
}
