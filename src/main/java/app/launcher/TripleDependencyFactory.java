package app.launcher;

/**
 * Builds a PurchaseSettings from exactly three bindings: remote purchase config, analytics and
 * login settings.
 */
public final class TripleDependencyFactory extends AbstractFactory implements BindingFactory {
   public static final TripleDependencyFactory INSTANCE = new TripleDependencyFactory();

   @Override
   public final Object create(Object scope, Object params) {
      Scope2 scope2 = (Scope2)scope;
      InjectionContext context = (InjectionContext)params;
      // Argument order must match PurchaseSettings' constructor: remote config, then analytics,
      // then login settings.
      return new PurchaseSettings((PurchaseRemoteConfig)
         scope2.get(null, ClassRefs.keyOf(PurchaseRemoteConfig.class), null),
         (Analytics)
         scope2.get(null, ClassRefs.keyOf(Analytics.class), null),
         (LoginSettings)
         scope2.get(null, ClassRefs.keyOf(LoginSettings.class), null));
   }

   public TripleDependencyFactory() {
      super(2);
   }
}
