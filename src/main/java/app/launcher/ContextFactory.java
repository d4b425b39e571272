/*
 * Provider that, on each get call, resolves a context and a service config and wraps them in a new
 * ContextService.
 */
package app.launcher;

import org.koin.core.instance.InstanceFactory;
import android.content.Context;

public final class ContextFactory implements Provider {
    public final Object contextProvider;
    public final Object configProvider;

    @Override
    public final Object get() {
        // Both fields must hold InstanceProvider objects, or these casts throw ClassCastException.
        Context context = (Context)((InstanceProvider)this.contextProvider).get();
        Object config = ((InstanceProvider)this.configProvider).get();
        return new ContextService(context, (ServiceConfig)config);
    }

    public ContextFactory(Object contextProvider, Object configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }
}
