/*
 * Supplies a Koin definition that builds an IconApplier from ten dependencies resolved from the
 * Scope by type, among them the platform PackageManager and SharedPreferences, each taken without
 * a qualifier.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

public final class DatabasePackageFactory extends Lambda implements Function2 {
   /**
    * Shared, stateless instance; every invoke resolves its dependencies from the scope it
    * receives.
    */
   public static final DatabasePackageFactory INSTANCE = new DatabasePackageFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Scope scope2 = (Scope)scope;
      // The ParametersHolder is cast but unused; every dependency comes from the scope.
      ParametersHolder context = (ParametersHolder)params;
      // The lookups follow the constructor's parameter order, so the PackageManager, resolved
      // last, is fetched only after the nine before it have succeeded.
      return new IconApplier((CoroutineScope)
         scope2.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
         (SharedPreferences)
         scope2.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null),
         (Database)
         scope2.get(Reflection.getOrCreateKotlinClass(Database.class), null, null),
         (QueryTrimmer)
         scope2.get(Reflection.getOrCreateKotlinClass(QueryTrimmer.class), null, null),
         (SessionStore)
         scope2.get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null),
         (AppSettings)
         scope2.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null),
         (AssistantSettings)
         scope2.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null),
         (AppInfoLookup)
         scope2.get(Reflection.getOrCreateKotlinClass(AppInfoLookup.class), null, null),
         (BatchFactory)
         scope2.get(Reflection.getOrCreateKotlinClass(BatchFactory.class), null, null),
         (PackageManager)
         scope2.get(Reflection.getOrCreateKotlinClass(PackageManager.class), null, null));
   }

   public DatabasePackageFactory() {
      // The arity passed here matches invoke's two parameters.
      super(2);
   }
}
