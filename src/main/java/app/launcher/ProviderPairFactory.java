/*
 * Builds a ShortcutDelegate from a ShortcutDao and an AppInfoLookup. Both are fetched from the
 * Koin scope passed to invoke by Kotlin class, with no qualifier or parameters.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class ProviderPairFactory extends Lambda implements Function2 {
    public static final ProviderPairFactory $INSTANCE = new ProviderPairFactory();

    public ProviderPairFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder importantForAutofillSession = (ParametersHolder) parametersObject;
        // The DAO is resolved first, then the lookup. If either has no binding, Koin throws before
        // the delegate is created.
        return new ShortcutDelegate((ShortcutDao) scope.get(Reflection.getOrCreateKotlinClass(ShortcutDao.class), null, null), (AppInfoLookup) scope.get(Reflection.getOrCreateKotlinClass(AppInfoLookup.class), null, null));
    }
}
