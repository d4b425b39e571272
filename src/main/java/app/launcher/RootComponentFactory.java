package app.launcher;

import dralalio.launcher.dialog.ItemPickerActions;

/**
 * Builds a RootComponent from ten bindings, each looked up from the scope by its class key with no
 * qualifier and no extra parameters.
 */
public final class RootComponentFactory extends AbstractFactory implements BindingFactory {
   public static final RootComponentFactory INSTANCE = new RootComponentFactory();

   @Override
   public final Object create(Object scope, Object params) {
      Scope2 scope2 = (Scope2)scope;
      InjectionContext context = (InjectionContext)params;
      // Arguments are resolved in constructor order, so a reordered or retyped constructor
      // parameter needs the matching lookup and cast changed here.
      return new RootComponent((ScreenNode.Payload)
         scope2.get(null, ClassRefs.keyOf(ScreenNode.Payload.class), null),
         (ScheduleStore)
         scope2.get(null, ClassRefs.keyOf(ScheduleStore.class), null),
         (PackSelection)
         scope2.get(null, ClassRefs.keyOf(PackSelection.class), null),
         (IconCache)
         scope2.get(null, ClassRefs.keyOf(IconCache.class), null),
         (ProfileRepository)
         scope2.get(null, ClassRefs.keyOf(ProfileRepository.class), null),
         (ThemeStore)
         scope2.get(null, ClassRefs.keyOf(ThemeStore.class), null),
         (LocaleProvider)
         scope2.get(null, ClassRefs.keyOf(LocaleProvider.class), null),
         (CoroutineScope)
         scope2.get(null, ClassRefs.keyOf(CoroutineScope.class), null),
         (ItemPickerActions)
         scope2.get(null, ClassRefs.keyOf(ItemPickerActions.class), null),
         (QueryTrimmer)
         scope2.get(null, ClassRefs.keyOf(QueryTrimmer.class), null));
   }

   /**
    * The value 2 is handed unchanged to AbstractFactory.
    */
   public RootComponentFactory() {
      super(2);
   }
}
