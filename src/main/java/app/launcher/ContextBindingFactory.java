/*
 * Builds a SessionStore from nine dependencies drawn from a Koin scope. invoke receives the scope
 * and a parameter holder, looks up each dependency by its Kotlin class with no qualifier and no
 * parameters, and passes the results to the constructor by position.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import android.content.Context;

public final class ContextBindingFactory extends Lambda implements Function2 {
    public static final ContextBindingFactory $INSTANCE = new ContextBindingFactory();

    public ContextBindingFactory() {
        // Arity 2 tells the Kotlin Lambda base that this is a two-argument function, matching
        // Function2.
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder importantForAutofillSession = (ParametersHolder) parametersObject;
        // The lookups run left to right in constructor order. If any of the nine types has no
        // binding in the scope, Koin throws and no store is built.
        return new SessionStore((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AppSettings) scope.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null), (QueryTrimmer) scope.get(Reflection.getOrCreateKotlinClass(QueryTrimmer.class), null, null), (IconCache) scope.get(Reflection.getOrCreateKotlinClass(IconCache.class), null, null), (PackWatcher) scope.get(Reflection.getOrCreateKotlinClass(PackWatcher.class), null, null), (AssistantRepository) scope.get(Reflection.getOrCreateKotlinClass(AssistantRepository.class), null, null), (TaskQueue) scope.get(Reflection.getOrCreateKotlinClass(TaskQueue.class), null, null), (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (IShortcutDao) scope.get(Reflection.getOrCreateKotlinClass(IShortcutDao.class), null, null));
    }
}
