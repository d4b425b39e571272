package app.launcher;

/**
 * Despite its name, this factory builds an IconConfig from an item entry payload and an icon
 * store.
 */
public final class DialogPairFactory extends AbstractFactory implements BindingFactory {
   public static final DialogPairFactory INSTANCE = new DialogPairFactory();

   @Override
   public final Object create(Object scope, Object params) {
      Scope2 scope2 = (Scope2)scope;
      InjectionContext context = (InjectionContext)params;
      // The ItemEntry.Payload comes from the scope rather than from params.
      return new IconConfig((ItemEntry.Payload)
         scope2.get(null, ClassRefs.keyOf(ItemEntry.Payload.class), null),
         (IconStore)
         scope2.get(null, ClassRefs.keyOf(IconStore.class), null));
   }

   public DialogPairFactory() {
      super(2);
   }
}
