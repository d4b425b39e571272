package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;

/**
 * Resolves a service of the given type from the host's scope, or the root scope when the host has none.
 */
public final class ScopedLookup extends Lambda
        implements Function0 {
    public final KoinComponent host;
    public final Class<?> type;

    @Override
    public final Object invoke() {
        KoinComponent component = this.host;
        Scope scope;
        // Host-owned scope takes priority over the root registry scope.
        if (component instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) component).getScope();
        } else {
            scope = component.getKoin().getScopeRegistry().getRootScope();
        }
        return scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    public ScopedLookup(KoinComponent component, Class<?> type) {
        super(0);
        host = component;
        this.type = type;
    }
}
