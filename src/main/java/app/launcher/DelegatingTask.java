/*
 * Runnable that does one of three deferred jobs, picked by kind, with target and extra holding
 * objects for that job. Kind 0 cancels a pending future, kind 1 finishes a service connection, and
 * any other value runs a continuation and forwards its result.
 */
package app.launcher;

import android.util.Log;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Future;

public final class DelegatingTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DelegatingTask(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Cancels the future if it is still pending and then runs the callback.
                Future future = (Future) extra;
                Runnable callback = (Runnable) target;
                // The callback runs only when this call is the one that cancels the future; a
                // future that is already done or cancelled leaves the callback untouched.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    int level = BillingLog.level;
                    Log.isLoggable("BillingClient", 5);
                    if (callback != null) {
                        callback.run();
                    }
                }
                return;
            }
            case 1: {
                ClientConnection connection = (ClientConnection) target;
                // Holding the connection's lock keeps clearing the flag and installing the service
                // together; if the client is already connected, only the flag is cleared.
                synchronized (connection) {
                    connection.connecting = false;
                    if (!connection.client.isConnected()) {
                        Session session = ((ConfigProvider) connection.client.provider).session;
                        ConfigProvider.attach(session);
                        session.logger.log("Connected to remote service");
                        ClientImpl impl = connection.client;
                        IIconPackService service = (IIconPackService) extra;
                        // State is reset before the new service is stored, and onConnected and
                        // listener notification run only after it is set.
                        impl.resetState();
                        Checks.checkNotNull(service);
                        impl.service = service;
                        impl.onConnected();
                        impl.notifyListeners();
                    }
                }
                return;
            }
            default: {
                ResultHolder holder = (ResultHolder) target;
                LoadResult3 result;
                try {
                    result = (LoadResult3) holder.function.apply((LoadResult3) extra);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        holder.listener.onError((Exception) e.getCause());
                        return;
                    }
                    holder.listener.onError(e);
                    return;
                } catch (Exception e2) {
                    holder.listener.onError(e2);
                    return;
                }
                // A null result is reported through setException rather than the listener;
                // otherwise it runs prepare, execute and finish in that order with the default
                // scope.
                if (result == null) {
                    holder.setException(new NullPointerException("Continuation returned null"));
                } else {
                    TaskScope scope = Defaults.instance;
                    result.prepare(scope, holder);
                    result.execute(scope, holder);
                    result.finish(scope, holder);
                }
                return;
            }
        }
    }

    /**
     * Shortcut for the cancel branch: kind is fixed at 0, the future goes into extra and the
     * callback into target.
     */
    public DelegatingTask(Future future, Runnable callback) {
        kind = 0;
        extra = future;
        target = callback;
    }
}
