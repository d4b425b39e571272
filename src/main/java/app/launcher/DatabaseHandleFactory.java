package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * Hands out the handle DAO owned by the scope's Database, so every result shares that database.
 */
public final class DatabaseHandleFactory extends AbstractFactory implements BindingFactory {
  public static final DatabaseHandleFactory INSTANCE;

  static {
    DatabaseHandleFactory obj = new DatabaseHandleFactory();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    Args args = (Args) arg2;
    Scope2 scope = (Scope2) arg1;
    // Lookup fails if the scope holds no Database binding.
    Object object = scope.get(null, ClassRefs.kotlinClass(Database.class), null);
    Database database = (Database) object;
    Object object0 = database.handleDao();
    return object0;
  }

  public DatabaseHandleFactory() {
    // two-argument factory
    super(2);
  }
}
