/*
 * Koin definition callback: each call resolves a coroutine scope, dialog payload, analytics
 * tracker, clock text source and app state from the given scope, and returns a new
 * ShortcutPresenter built from them.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import dralalio.launcher.dialog.BaseDialogController;

public final class FiveServiceFactory extends Lambda
        implements Function2 {
    public static final FiveServiceFactory INSTANCE = new FiveServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        // The first argument is the Scope, despite its name.
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        // Lookups run left to right with no qualifier or parameters, so a lookup that throws skips
        // the ones after it.
        return new ShortcutPresenter((CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null), (BaseDialogController.Payload) scope.get(Reflection.getOrCreateKotlinClass(BaseDialogController.Payload.class), null, null), (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null), (ClockTextSource) scope.get(Reflection.getOrCreateKotlinClass(ClockTextSource.class), null, null), (AppState) scope.get(Reflection.getOrCreateKotlinClass(AppState.class), null, null));
    }

    public FiveServiceFactory() {
        super(2);
    }
}
