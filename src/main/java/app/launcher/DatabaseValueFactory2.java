package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * Singleton factory that resolves the shared Database from the scope and hands out its value DAO
 * rather than building a new object.
 */
public final class DatabaseValueFactory2 extends AbstractFactory implements BindingFactory {
  public static final DatabaseValueFactory2 INSTANCE;

  static {
    DatabaseValueFactory2 obj = new DatabaseValueFactory2();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    Args args = (Args) arg2;
    Scope2 scope = (Scope2) arg1;
    // Fails at this lookup if no Database binding is registered in the calling scope.
    Object object = scope.get(null, ClassRefs.kotlinClass(Database.class), null);
    Database database = (Database) object;
    Object object0 = database.valueDao();
    return object0;
  }

  public DatabaseValueFactory2() {
    // two-argument factory
    super(2);
  }
}
