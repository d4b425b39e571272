/*
 * Assembles ListItemDependencies from a PurchaseRemoteConfig and an AppListBlacklist, which it
 * looks up by type in a Koin Scope inside a two-argument Kotlin function.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class ListItemProvider extends Lambda implements Function2 {
    public static final ListItemProvider INSTANCE = new ListItemProvider();

    public ListItemProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        // The first argument must be a Scope, because any other type fails this cast with
        // ClassCastException before any lookup runs.
        Scope serviceLocator = (Scope) resolveSafe;
        ParametersHolder injectionContext = (ParametersHolder) module;
        // The lookups pass a null qualifier and null parameters, so Koin resolves the unqualified
        // definition of each type.
        return new ListItemDependencies((PurchaseRemoteConfig) serviceLocator.get(Reflection.getOrCreateKotlinClass(PurchaseRemoteConfig.class), null, null), (AppListBlacklist) serviceLocator.get(Reflection.getOrCreateKotlinClass(AppListBlacklist.class), null, null));
    }
}
