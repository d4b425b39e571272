package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Factory that builds a ServiceBinding from a ServiceFactory.Key, FeatureFlags and ScreenStore.
 */
public final class ServiceBindingFactory extends AbstractFactory implements Function2 {
    public static final ServiceBindingFactory $INSTANCE = new ServiceBindingFactory();

    public ServiceBindingFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeObject, Object parametersObject) {
        DependencyScope scope = (DependencyScope) scopeObject;
        ImportantForAutofillSession importantForAutofillSession = (ImportantForAutofillSession) parametersObject;
        // ServiceFactory.Key is looked up as its own class key, so it needs its own binding in the
        // scope.
        return new ServiceBinding((ServiceFactory.Key) scope.get(null, ClassRefs.keyOf(ServiceFactory.Key.class), null), (FeatureFlags) scope.get(null, ClassRefs.keyOf(FeatureFlags.class), null), (ScreenStore) scope.get(null, ClassRefs.keyOf(ScreenStore.class), null));
    }
}
