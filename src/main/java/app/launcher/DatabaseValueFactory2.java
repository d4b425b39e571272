/*
 * Supplies the event DAO by resolving the Database from the Koin scope passed as the first
 * argument and returning the result of eventDao(); the ParametersHolder is cast but plays no part
 * in the result.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import dralalio.launcher.savesystem.Database;

public final class DatabaseValueFactory2 extends Lambda implements Function2 {
  public static final DatabaseValueFactory2 INSTANCE;

  static {
    DatabaseValueFactory2 obj = new DatabaseValueFactory2();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    ParametersHolder args = (ParametersHolder) arg2;
    Scope scope = (Scope) arg1;
    // Null qualifier picks the unnamed Database binding.
    Object object = scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null);
    Database database = (Database) object;
    Object object0 = database.eventDao();
    return object0;
  }

  public DatabaseValueFactory2() {
    // two-argument factory
    super(2);
  }
}
