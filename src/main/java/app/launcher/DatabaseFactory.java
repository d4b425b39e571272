package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * Builds a ShortcutRepository from a coroutine scope, assistant settings and the Database, in that
 * order.
 */
public final class DatabaseFactory extends AbstractFactory implements BindingFactory {
   public static final DatabaseFactory INSTANCE = new DatabaseFactory();

   @Override
   public final Object create(Object scope, Object params) {
      Scope2 scope2 = (Scope2)scope;
      InjectionContext context = (InjectionContext)params;
      // The Database is the last argument here, unlike in ShortcutUpdater.
      return new ShortcutRepository((CoroutineScope)
         scope2.get(null, ClassRefs.keyOf(CoroutineScope.class), null),
         (AssistantSettings)
         scope2.get(null, ClassRefs.keyOf(AssistantSettings.class), null),
         (Database)
         scope2.get(null, ClassRefs.keyOf(Database.class), null));
   }

   public DatabaseFactory() {
      super(2);
   }
}
