/*
 * Koin definition callback that returns a new PurchasePresenter on each call, built from the
 * PurchaseRemoteConfig and FeatureFlags2 found in the given scope.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
public final class PairServiceFactory extends Lambda
        implements Function2 {
    public static final PairServiceFactory INSTANCE = new PairServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        // getOrCreateKotlinClass turns each Java class into the KClass key that Koin looks up, and
        // the null qualifier selects the unqualified definition.
        return new PurchasePresenter((PurchaseRemoteConfig) scope.get(Reflection.getOrCreateKotlinClass(PurchaseRemoteConfig.class), null, null), (FeatureFlags2) scope.get(Reflection.getOrCreateKotlinClass(FeatureFlags2.class), null, null));
    }

    public PairServiceFactory() {
        super(2);
    }
}
