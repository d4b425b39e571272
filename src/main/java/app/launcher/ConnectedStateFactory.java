/*
 * Produces the notification-history DAO by resolving the Database from the Koin scope given as the
 * first argument and returning the result of its notificationHistoryDao() call, so the DAO comes
 * from the Database binding and is not constructed here.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import dralalio.launcher.savesystem.Database;

public final class ConnectedStateFactory extends Lambda implements Function2 {
  public static final ConnectedStateFactory INSTANCE;

  static {
    ConnectedStateFactory obj = new ConnectedStateFactory();
    INSTANCE = obj;
  }

  @Override
  public Object invoke(Object arg1, Object arg2) {
    // arg2 is cast before the scope, so a wrong second argument throws ClassCastException first.
    ParametersHolder args = (ParametersHolder) arg2;
    Scope scope = (Scope) arg1;
    Object object = scope.get(Reflection.getOrCreateKotlinClass(Database.class), null, null);
    Database database = (Database) object;
    Object object0 = database.notificationHistoryDao();
    return object0;
  }

  public ConnectedStateFactory() {
    // two-argument factory
    super(2);
  }
}
