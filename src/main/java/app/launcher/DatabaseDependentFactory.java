/*
 * Supplies a Koin definition that builds a ShortcutUpdater from six dependencies, each looked up
 * in the Scope by type with no qualifier or parameters, while the ParametersHolder argument is
 * cast but never read.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import dralalio.launcher.savesystem.Database;

public final class DatabaseDependentFactory extends Lambda implements Function2 {
   public static final DatabaseDependentFactory INSTANCE = new DatabaseDependentFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Scope scope2 = (Scope)scope;
      ParametersHolder context = (ParametersHolder)params;
      // The six lookups run in the order of the constructor's parameters, and a missing definition
      // for any one of them stops construction at that lookup.
      return new ShortcutUpdater((Database)
         scope2.get(Reflection.getOrCreateKotlinClass(Database.class), null, null),
         (CoroutineScope)
         scope2.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
         (BatchFactory)
         scope2.get(Reflection.getOrCreateKotlinClass(BatchFactory.class), null, null),
         (AppInfoLookup)
         scope2.get(Reflection.getOrCreateKotlinClass(AppInfoLookup.class), null, null),
         (AppSettings)
         scope2.get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null),
         (AssistantSettings)
         scope2.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null));
   }

   public DatabaseDependentFactory() {
      super(2);
   }
}
