package app.launcher;

import dralalio.launcher.savesystem.Database;

/**
 * Returns the snapshot DAO from the scope's Database, tying its lifetime to that database.
 */
public final class DatabaseSnapshotFactory extends AbstractFactory implements BindingFactory {
  public static final DatabaseSnapshotFactory INSTANCE;

  static {
    DatabaseSnapshotFactory obj = new DatabaseSnapshotFactory();
    INSTANCE = obj;
  }

  @Override
  public Object create(Object arg1, Object arg2) {
    Args args = (Args) arg2;
    Scope2 scope = (Scope2) arg1;
    // Creation fails here if the scope has no Database binding.
    Object object = scope.get(null, ClassRefs.kotlinClass(Database.class), null);
    Database database = (Database) object;
    Object object0 = database.snapshotDao();
    return object0;
  }

  public DatabaseSnapshotFactory() {
    // two-argument factory
    super(2);
  }
}
