/*
 * Koin definition callback: each call looks up the item payload in the given scope and hands it to
 * a new ProfileStore.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
/**
 * Stateless factory wrapping the scope's profile key (the item payload) in a ProfileStore.
 */
public final class WrappedServiceFactory extends Lambda
        implements Function2 {
    public static final WrappedServiceFactory INSTANCE = new WrappedServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        // The first argument is the Scope, whatever the parameter names suggest.
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        return new ProfileStore((ItemInfo.Payload) scope.get(Reflection.getOrCreateKotlinClass(ItemInfo.Payload.class), null, null));
    }

    public WrappedServiceFactory() {
        // Arity 2 fits the Function2 contract.
        super(2);
    }
}
