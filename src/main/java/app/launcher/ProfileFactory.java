/*
 * Koin definition function that builds a ProfileCache around the IconCache resolved from the
 * calling scope.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class ProfileFactory extends Lambda implements Function2 {
    public static final ProfileFactory INSTANCE = new ProfileFactory();
    public ProfileFactory() {
        super(2);
    }
    @Override
    public final Object invoke(Object scopeObj, Object contextObj) {
        Scope scope = (Scope) scopeObj;
        ParametersHolder context = (ParametersHolder) contextObj;
        // A missing IconCache definition makes get throw, so a ProfileCache is never built here
        // with a null cache.
        return new ProfileCache(
            (IconCache) scope.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null)
    );
    }
}
