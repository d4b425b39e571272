/*
 * A Koin provider that resolves a ComponentKey from dependency injection when invoked. If the host
 * is a KoinScopeComponent, its own scope is searched; otherwise the registry's root scope is used.
 * The unqualified ComponentKey definition is looked up afresh on every invoke, with no caching
 * here.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import common.ComponentKey;

public final class ServiceLookupSix extends Lambda
        implements Function0 {
    public final KoinComponent host;

    @Override
    public final Object invoke() {
        Scope scope;
        KoinComponent component = this.host;
        KClass key;
        // Using the host's own scope lets scope-bound ComponentKey definitions take precedence.
        if (component instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) component).getScope();
        } else {
            scope = component.getKoin().getScopeRegistry().getRootScope();
        }
        key = Reflection.getOrCreateKotlinClass(ComponentKey.class);
        // Null qualifier and parameters select the default ComponentKey binding.
        return scope.get(key, null, null);
    }

    public ServiceLookupSix(KoinComponent component) {
        super(0);
        host = component;
    }
}
