/*
 * Acts as a zero-argument Kotlin function that, on each invoke, resolves a HomeScreen from the
 * captured Koin scope with no qualifier and no parameters.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
public final class ServiceHolder extends Lambda implements Function0 {
    public final Scope $locator;
    /** The client this lookup serves (ValueUpdateTask reads it as a ClientHolder). */
    public Object owner;

    public ServiceHolder(Scope locator) {
        super(0);
        this.$locator = locator;
    }

    @Override
    public final Object invoke() {
        // The lookup key is HomeScreen's Kotlin class, obtained through Kotlin reflection on every
        // call.
        final KClass key = Reflection.getOrCreateKotlinClass(HomeScreen.class);
        return (HomeScreen) $locator.get(key, null, null);
    }
}
