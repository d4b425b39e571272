/*
 * Hands out the shortcut DAO for Koin. invoke resolves the Database from the given scope and
 * returns whatever its shortcutDao() gives, so each call goes through the Database instance the
 * scope supplies.
 */
package app.launcher;

import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import dralalio.launcher.savesystem.Database;

public final class DatabaseValueFactory
extends Lambda
implements Function2 {
   public static final DatabaseValueFactory INSTANCE = new DatabaseValueFactory();

   public DatabaseValueFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object serviceLocator, Object context) {
      Scope locator = (Scope)serviceLocator;
      ParametersHolder injectionContext = (ParametersHolder)context;
      // No qualifier and no parameters are passed, so only the default, unnamed Database binding
      // can satisfy this lookup.
      return
      ((Database)locator.get(Reflection.getOrCreateKotlinClass(Database.class), null, null)).shortcutDao();
   }
}
