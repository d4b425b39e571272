/*
 * Hands out the workspace DAO: invoke resolves the Database from the Koin scope given as its first
 * argument and returns what workspaceDao() gives back, typed only as Object.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import dralalio.launcher.savesystem.Database;

public final class DatabaseHandleFactory extends Lambda implements Function2 {
  public static final DatabaseHandleFactory INSTANCE;

  static {
    DatabaseHandleFactory obj = new DatabaseHandleFactory();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    ParametersHolder args = (ParametersHolder) arg2;
    Scope scope = (Scope) arg1;
    // Any failure to resolve or cast the Database surfaces here, before the DAO accessor is
    // reached.
    Object object = scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null);
    Database database = (Database) object;
    Object object0 = database.workspaceDao();
    return object0;
  }

  public DatabaseHandleFactory() {
    // two-argument factory
    super(2);
  }
}
