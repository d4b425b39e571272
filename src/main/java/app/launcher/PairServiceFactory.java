package app.launcher;

/**
 * Stateless factory building a PurchasePresenter from purchase remote config and feature flags.
 */
public final class PairServiceFactory extends LambdaBase
        implements BiFactory {
    public static final PairServiceFactory INSTANCE = new PairServiceFactory();

    @Override
    public final Object create(Object argsObj, Object scopeObj) {
        Scope2 scope = (Scope2) argsObj;
        InjectionContext args = (InjectionContext) scopeObj;
        // Only the scope argument is used.
        return new PurchasePresenter((PurchaseRemoteConfig) scope.get(null, ClassRefs.of(PurchaseRemoteConfig.class), null), (FeatureFlags2) scope.get(null, ClassRefs.of(FeatureFlags2.class), null));
    }

    public PairServiceFactory() {
        super(2);
    }
}
