/*
 * Koin definition callback that, on each call, resolves a NotificationSource and a
 * NotificationSettingsView from the given scope and returns a new NotificationPresenter wrapping
 * them.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import dralalio.launcher.notification.NotificationSettingsView;

public final class NotificationServiceFactory extends Lambda
        implements Function2 {
    /**
     * Shared instance; the class has no fields, so reusing it across calls carries no state.
     */
    public static final NotificationServiceFactory INSTANCE = new NotificationServiceFactory();

    @Override
    public final Object invoke(Object argsObj, Object scopeObj) {
        Scope scope = (Scope) argsObj;
        ParametersHolder args = (ParametersHolder) scopeObj;
        return new NotificationPresenter((NotificationSource) scope.get(Reflection.getOrCreateKotlinClass(NotificationSource.class), null, null), (NotificationSettingsView) scope.get(Reflection.getOrCreateKotlinClass(NotificationSettingsView.class), null, null));
    }

    public NotificationServiceFactory() {
        // Arity 2 tells Kotlin's Lambda base that it stands for a two-argument function.
        super(2);
    }
}
