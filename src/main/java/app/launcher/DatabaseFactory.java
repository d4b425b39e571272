package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import dralalio.launcher.savesystem.Database;

/**
 * Builds a ShortcutRepository from a coroutine scope, assistant settings and the Database, in that
 * order.
 */
public final class DatabaseFactory extends Lambda implements Function2 {
   public static final DatabaseFactory INSTANCE = new DatabaseFactory();

   @Override
   public final Object invoke(Object scope, Object params) {
      Scope scope2 = (Scope)scope;
      ParametersHolder context = (ParametersHolder)params;
      // The Database is the last argument here, unlike in ShortcutUpdater.
      return new ShortcutRepository((CoroutineScope)
         scope2.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), null, null),
         (AssistantSettings)
         scope2.get(Reflection.getOrCreateKotlinClass(AssistantSettings.class), null, null),
         (Database)
         scope2.get(Reflection.getOrCreateKotlinClass(Database.class), null, null));
   }

   public DatabaseFactory() {
      super(2);
   }
}
