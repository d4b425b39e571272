package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * Returns the connected-state DAO of the Database resolved from the scope, not a new object.
 */
public final class ConnectedStateFactory extends AbstractFactory implements BindingFactory {
  public static final ConnectedStateFactory INSTANCE;

  static {
    ConnectedStateFactory obj = new ConnectedStateFactory();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    Args args = (Args) arg2;
    Scope2 scope = (Scope2) arg1;
    // No Database binding in the scope means creation fails at this lookup.
    Object object = scope.get(null, ClassRefs.kotlinClass(Database.class), null);
    Database database = (Database) object;
    Object object0 = database.connectedStateDao();
    return object0;
  }

  public ConnectedStateFactory() {
    // two-argument factory
    super(2);
  }
}
