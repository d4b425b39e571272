package app.launcher;

/**
 * Builds a SequenceStore from five scope bindings.
 */
public final class SequenceFactory extends AbstractFactory implements BindingFactory {
   public static final SequenceFactory INSTANCE = new SequenceFactory();

   @Override
   public final Object create(Object scope, Object params) {
      Scope2 scope2 = (Scope2)scope;
      InjectionContext context = (InjectionContext)params;
      // Lookups follow the constructor's parameter order, starting with the coroutine scope; each
      // cast must keep matching the parameter type at its position.
      return new SequenceStore((CoroutineScope)
         scope2.get(null, ClassRefs.keyOf(CoroutineScope.class), null),
         (AssistantSettings)
         scope2.get(null, ClassRefs.keyOf(AssistantSettings.class), null),
         (FavoritesRepository)
         scope2.get(null, ClassRefs.keyOf(FavoritesRepository.class), null),
         (SearchIndex)
         scope2.get(null, ClassRefs.keyOf(SearchIndex.class), null),
         (ProfileContext)
         scope2.get(null, ClassRefs.keyOf(ProfileContext.class), null));
   }

   /**
    * Passes 2 to AbstractFactory like the other factories here.
    */
   public SequenceFactory() {
      super(2);
   }
}
