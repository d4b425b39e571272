package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * Builds a ShortcutUpdater from six bindings, with the Database as its first constructor argument.
 */
public final class DatabaseDependentFactory extends AbstractFactory implements BindingFactory {
   public static final DatabaseDependentFactory INSTANCE = new DatabaseDependentFactory();

   @Override
   public final Object create(Object scope, Object params) {
      Scope2 scope2 = (Scope2)scope;
      InjectionContext context = (InjectionContext)params;
      // The order here differs from DatabasePackageFactory for the same types, so each factory
      // must follow its own constructor's order rather than a shared one.
      return new ShortcutUpdater((Database)
         scope2.get(null, ClassRefs.keyOf(Database.class), null),
         (CoroutineScope)
         scope2.get(null, ClassRefs.keyOf(CoroutineScope.class), null),
         (BatchFactory)
         scope2.get(null, ClassRefs.keyOf(BatchFactory.class), null),
         (AppInfoLookup)
         scope2.get(null, ClassRefs.keyOf(AppInfoLookup.class), null),
         (AppSettings)
         scope2.get(null, ClassRefs.keyOf(AppSettings.class), null),
         (AssistantSettings)
         scope2.get(null, ClassRefs.keyOf(AssistantSettings.class), null));
   }

   /**
    * Passes 2 to AbstractFactory like every factory in this package.
    */
   public DatabaseDependentFactory() {
      super(2);
   }
}
