/*
 * Returns the shortcut query object taken from the Database: invoke casts its first argument to a
 * Koin Scope, resolves Database there and calls shortcutQuery(), returning that result as a plain
 * Object.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import dralalio.launcher.savesystem.Database;

public final class DatabaseSnapshotFactory extends Lambda implements Function2 {
  public static final DatabaseSnapshotFactory INSTANCE;

  static {
    DatabaseSnapshotFactory obj = new DatabaseSnapshotFactory();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    ParametersHolder args = (ParametersHolder) arg2;
    Scope scope = (Scope) arg1;
    Object object = scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null);
    Database database = (Database) object;
    // The accessor is called on each invocation; nothing is cached in this stateless singleton.
    Object object0 = database.shortcutQuery();
    return object0;
  }

  public DatabaseSnapshotFactory() {
    // two-argument factory
    super(2);
  }
}
