package app.launcher;

import android.os.UserManager;

/**
 * Migration that adds a user column to four entity tables and rebuilds the AppEntity unique index
 * to include it.
 */
public final class UserColumnMigration extends VEYkdrN9FYyJCQPYlKmi1deV11 implements Nx147bwRjii4h4XSbBZndiysL2kh {
   public final ContextHolder context;

   @Override
   public final Object zANB8pcnlhgUNxH(Object input) {
      kcmzz5EjBTTkaaK database = (kcmzz5EjBTTkaaK) input;
      // Existing rows receive the current profile's serial number as their default user.
      long serialNumber = ((UserManager) this.context.application.getSystemService("user"))
            .getSerialNumberForUser(android.os.Process.myUserHandle());
      database.uG8ohh2xwsdSd("ALTER TABLE ShortcutEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumber);
      database.uG8ohh2xwsdSd("ALTER TABLE WidgetEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumber);
      database.uG8ohh2xwsdSd("ALTER TABLE AppEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumber);
      database.uG8ohh2xwsdSd("ALTER TABLE NSCEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumber);
      // The old index must be dropped before the new unique index is created; rows that share a
      // package and class name must now differ by user.
      database.uG8ohh2xwsdSd("DROP INDEX index_AppEntity_package_name_class_name");
      database.uG8ohh2xwsdSd("CREATE UNIQUE INDEX index_AppEntity_package_name_class_name_user ON `AppEntity` (package_name, class_name, user)");
      return dtwL2ioBEVCB99yneJZ0x1b.RUFhn871Yf1Lwly;
   }

   public UserColumnMigration(ContextHolder context) {
      // Passes 1 to the superclass, matching the single database argument.
      super(1);
      this.context = context;
   }
}
