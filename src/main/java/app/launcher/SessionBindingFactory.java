/*
 * Builds a ViewHolderFactory from a SessionProvider and a ColorScheme. Both are resolved by Kotlin
 * class, without qualifier or parameters, from the Koin scope that invoke receives.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class SessionBindingFactory extends Lambda implements Function2 {
    public static final SessionBindingFactory $INSTANCE = new SessionBindingFactory();

    public SessionBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder importantForAutofillSession = (ParametersHolder) parametersObject;
        // A new factory is constructed on every call. A missing binding for either type surfaces
        // as a Koin exception from scope.get.
        return new ViewHolderFactory((SessionProvider) scope.get(Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null), (ColorScheme) scope.get(Reflection.getOrCreateKotlinClass(ColorScheme.class), null, null));
    }
}
