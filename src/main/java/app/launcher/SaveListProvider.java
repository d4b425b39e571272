/*
 * Creates a SaveList from an IntegrationSwitch, a PurchaseRepository and an IconPackManager, each
 * fetched from a Koin Scope inside a two-argument Kotlin function of Scope and ParametersHolder.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
public final class SaveListProvider extends Lambda implements Function2 {
    /**
     * This shared instance holds no state, and every invoke builds a fresh SaveList.
     */
    public static final SaveListProvider INSTANCE = new SaveListProvider();

    public SaveListProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object resolveSafe, Object module) {
        Scope serviceLocator = (Scope) resolveSafe;
        ParametersHolder injectionContext = (ParametersHolder) module;
        // The positional casts must match the order of SaveList's constructor parameters. Each
        // lookup passes a null qualifier and null parameters, so it picks the unqualified
        // definition of its type.
        return new SaveList((IntegrationSwitch) serviceLocator.get(Reflection.getOrCreateKotlinClass(IntegrationSwitch.class), null, null), (PurchaseRepository) serviceLocator.get(Reflection.getOrCreateKotlinClass(PurchaseRepository.class), null, null), (IconPackManager) serviceLocator.get(Reflection.getOrCreateKotlinClass(IconPackManager.class), null, null));
    }
}
