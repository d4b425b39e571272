/*
 * Wraps the Notifier found in a Koin Scope in a new Handle, inside a two-argument Kotlin function
 * of Scope and ParametersHolder.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class HandleProvider extends Lambda implements Function2 {
    public static final HandleProvider INSTANCE = new HandleProvider();

    public HandleProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        Scope serviceLocator = (Scope) resolveSafe;
        ParametersHolder injectionContext = (ParametersHolder) module;
        // getOrCreateKotlinClass turns the Java class into the KClass key that Scope.get expects,
        // and each call constructs a new Handle.
        return new Handle((Notifier) serviceLocator.get(Reflection.getOrCreateKotlinClass(Notifier.class), null, null));
    }
}
