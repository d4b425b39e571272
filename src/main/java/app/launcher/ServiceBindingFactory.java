/*
 * Creates ServiceBindingDependencies from three values resolved out of a Koin scope: a
 * ServiceFactory.Key, the feature flags and the screen store. Each is looked up by its Kotlin
 * class with null qualifier and parameters.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class ServiceBindingFactory extends Lambda implements Function2 {
    public static final ServiceBindingFactory $INSTANCE = new ServiceBindingFactory();

    public ServiceBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder importantForAutofillSession = (ParametersHolder) parametersObject;
        // ServiceFactory.Key is looked up under its own nested class, so the scope must bind that
        // exact type and not ServiceFactory itself.
        return new ServiceBindingDependencies((ServiceFactory.Key) scope.get(Reflection.getOrCreateKotlinClass(ServiceFactory.Key.class), null, null), (FeatureFlags) scope.get(Reflection.getOrCreateKotlinClass(FeatureFlags.class), null, null), (ScreenStore) scope.get(Reflection.getOrCreateKotlinClass(ScreenStore.class), null, null));
    }
}
