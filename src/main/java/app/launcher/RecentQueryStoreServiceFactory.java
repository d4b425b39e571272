/*
 * Koin definition callback that returns a new SesameRecentQueries on each call, built from the
 * Context, NougatSupport and CoroutineScope held by the given scope.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.Context;

public final class RecentQueryStoreServiceFactory extends Lambda
        implements Function2 {
    /**
     * Single shared instance; with no fields, it carries nothing between calls.
     */
    public static final RecentQueryStoreServiceFactory INSTANCE = new RecentQueryStoreServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        // The first argument is the Scope, despite its name.
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        return new SesameRecentQueries((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (NougatSupport) scope.get(Reflection.getOrCreateKotlinClass(NougatSupport.class), null, null), (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null));
    }

    public RecentQueryStoreServiceFactory() {
        // Arity 2 matches the two arguments that invoke takes.
        super(2);
    }
}
