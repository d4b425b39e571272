/*
 * Koin definition callback: each call looks up an Endpoint in the given scope, then returns a new
 * EmptyHolder built without arguments.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
public final class EmptyServiceFactory extends Lambda
        implements Function2 {
    /**
     * One shared instance suffices because the class keeps no fields.
     */
    public static final EmptyServiceFactory INSTANCE = new EmptyServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        // resolved but not passed to the holder
        Endpoints.Endpoint endpoint = (Endpoints.Endpoint) scope.get(Reflection.getOrCreateKotlinClass(Endpoints.Endpoint.class), null, null);
        return new EmptyHolder();
    }

    public EmptyServiceFactory() {
        // Arity 2 matches the Function2 contract.
        super(2);
    }
}
