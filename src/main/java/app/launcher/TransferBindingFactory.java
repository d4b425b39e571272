package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Factory that builds a TransferBinding from the purchase remote config and the account
 * controller.
 */
public final class TransferBindingFactory extends AbstractFactory implements Function2 {
    public static final TransferBindingFactory $INSTANCE = new TransferBindingFactory();

    public TransferBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        ImportantForAutofillSession importantForAutofillSession = (ImportantForAutofillSession) parametersObject;
        // The parameters argument is cast but never read, so only the scope affects what is built
        // here.
        return new TransferBinding((PurchaseRemoteConfig) scope.get(null, ClassRefs.keyOf(PurchaseRemoteConfig.class), null), (AccountController) scope.get(null, ClassRefs.keyOf(AccountController.class), null));
    }
}
