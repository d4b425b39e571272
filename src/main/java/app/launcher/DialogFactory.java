package app.launcher;

/**
 * Builds a ResultHolder from the purchase plan sheet payload alone.
 */
public final class DialogFactory extends AbstractFactory implements BindingFactory {
   public static final DialogFactory INSTANCE = new DialogFactory();

   @Override
   public final Object create(Object scope, Object params) {
      Scope2 scope2 = (Scope2)scope;
      InjectionContext context = (InjectionContext)params;
      // The payload comes from a scope lookup, so it must be bound in the scope before this runs.
      return new ResultHolder((PurchasePlanSheet.Payload)
         scope2.get(null, ClassRefs.keyOf(PurchasePlanSheet.Payload.class), null));
   }

   public DialogFactory() {
      super(2);
   }
}
