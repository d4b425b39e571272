/*
 * Runnable that reports the named component's disconnect for the connection's owner to
 * ServiceEvents, so the report can be posted to run later or on another thread.
 */
package app.launcher;

import android.content.ComponentName;

public final class ServiceDisconnectTask implements Runnable {
    public final ServiceBinding connection;
    public final ComponentName componentName;

    @Override
    public void run() {
        ServiceEvents.onServiceDisconnected(connection.owner, componentName);
    }

    public ServiceDisconnectTask(ServiceBinding connection, ComponentName componentName) {
        this.connection = connection;
        this.componentName = componentName;
    }
}
