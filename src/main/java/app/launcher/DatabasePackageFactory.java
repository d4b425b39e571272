package app.launcher;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

/**
 * Despite its name, this factory builds an IconApplier from ten scope bindings, among them the
 * Database and the PackageManager.
 */
public final class DatabasePackageFactory extends AbstractFactory implements BindingFactory {
   public static final DatabasePackageFactory INSTANCE = new DatabasePackageFactory();

   @Override
   public final Object create(Object scope, Object params) {
      Scope2 scope2 = (Scope2)scope;
      // The InjectionContext is cast but unused; every dependency comes from the scope.
      InjectionContext context = (InjectionContext)params;
      // CoroutineScope, AssistantSettings and QueryTrimmer are also requested by sibling factories
      // under the same class keys, so they all receive whatever single binding the scope holds for
      // that key.
      return new IconApplier((CoroutineScope)
         scope2.get(null, ClassRefs.keyOf(CoroutineScope.class), null),
         (SharedPreferences)
         scope2.get(null, ClassRefs.keyOf(SharedPreferences.class), null),
         (Database)
         scope2.get(null, ClassRefs.keyOf(Database.class), null),
         (QueryTrimmer)
         scope2.get(null, ClassRefs.keyOf(QueryTrimmer.class), null),
         (SessionStore)
         scope2.get(null, ClassRefs.keyOf(SessionStore.class), null),
         (AppSettings)
         scope2.get(null, ClassRefs.keyOf(AppSettings.class), null),
         (AssistantSettings)
         scope2.get(null, ClassRefs.keyOf(AssistantSettings.class), null),
         (AppInfoLookup)
         scope2.get(null, ClassRefs.keyOf(AppInfoLookup.class), null),
         (BatchFactory)
         scope2.get(null, ClassRefs.keyOf(BatchFactory.class), null),
         (PackageManager)
         scope2.get(null, ClassRefs.keyOf(PackageManager.class), null));
   }

   /**
    * Passes 2 to AbstractFactory.
    */
   public DatabasePackageFactory() {
      super(2);
   }
}
