/*
 * Builds a TransferBinding from the purchase remote config and the account controller. Both are
 * resolved by Kotlin class from the Koin scope handed to invoke.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class TransferBindingFactory extends Lambda implements Function2 {
    public static final TransferBindingFactory $INSTANCE = new TransferBindingFactory();

    public TransferBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        Scope scope = (Scope) scopeObject;
        ParametersHolder importantForAutofillSession = (ParametersHolder) parametersObject;
        // The config is resolved before the controller. An unbound type throws from scope.get, and
        // no TransferBinding is created.
        return new TransferBinding((PurchaseRemoteConfig) scope.get(Reflection.getOrCreateKotlinClass(PurchaseRemoteConfig.class), null, null), (AccountController) scope.get(Reflection.getOrCreateKotlinClass(AccountController.class), null, null));
    }
}
