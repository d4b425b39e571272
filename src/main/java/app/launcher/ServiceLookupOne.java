/*
 * A lazy Koin provider that resolves LoginSettings for its host component. It uses the host's
 * scope when the host is a KoinScopeComponent; otherwise it uses the global root scope. Every
 * invoke repeats the lookup rather than keeping a result.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;
public final class ServiceLookupOne extends Lambda
        implements Function0 {
    public final KoinComponent host;

    @Override
    public final Object invoke() {
        Scope scope;
        KoinComponent component = this.host;
        KClass key;
        // Scoped hosts resolve within their own scope; plain components fall back to the root
        // scope.
        if (component instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) component).getScope();
        } else {
            scope = component.getKoin().getScopeRegistry().getRootScope();
        }
        key = Reflection.getOrCreateKotlinClass(LoginSettings.class);
        // No qualifier and no parameters, so the default LoginSettings binding is returned.
        return scope.get(key, null, null);
    }

    public ServiceLookupOne(KoinComponent component) {
        super(0);
        host = component;
    }
}
