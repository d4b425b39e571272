/*
 * Groups six values that are passed together: a ServiceFactory.Key, a Context2, and a
 * ShortcutProvider, Loader, ErrorHandler and ConnectionOptions. Final fields are set once in the
 * constructor, with no null checks.
 */
package app.launcher;

public final class ConnectionConfig {
    public final ServiceFactory.Key factoryKey;
    public final Context2 context;
    public final ShortcutProvider timeout;
    public final Loader pool;
    public final ErrorHandler sink;
    public final ConnectionOptions options;

    public ConnectionConfig(ServiceFactory.Key factoryKey, Context2 context, ShortcutProvider timeout, Loader pool,
                             ErrorHandler sink, ConnectionOptions options) {
        this.factoryKey = factoryKey;
        this.context = context;
        this.timeout = timeout;
        this.pool = pool;
        this.sink = sink;
        this.options = options;
    }
}
