/*
 * A no-argument Kotlin function that looks up HomeScreen in a Koin scope on every invoke. It
 * resolves by Kotlin class, with no qualifier and no parameters.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;
public final class ServiceLocatorLazy extends Lambda implements Function0 {
    public final Scope resolver;

    public ServiceLocatorLazy(Scope resolver) {
        // Arity 0 matches Function0.
        super(0);
        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        KClass key = Reflection.getOrCreateKotlinClass(HomeScreen.class);
        return (HomeScreen) resolver.get(key, null, null);
    }
}
