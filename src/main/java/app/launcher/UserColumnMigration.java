/*
 * Schema migration on a SupportSQLiteDatabase. It adds a non-null user column to four entity
 * tables and replaces the AppEntity index with a unique one that also covers user.
 */
package app.launcher;

import android.os.UserManager;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class UserColumnMigration extends Lambda implements Transformer {
   public final ContextHolder context;

   @Override
   public final Object invoke(Object input) {
      SupportSQLiteDatabase database = (SupportSQLiteDatabase) input;
      // Existing rows get the current profile's serial number as their default, so they stay tied
      // to the running user.
      long serialNumber = ((UserManager) this.context.context.getSystemService("user"))
            .getSerialNumberForUser(android.os.Process.myUserHandle());
      database.execSQL("ALTER TABLE ShortcutEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumber);
      database.execSQL("ALTER TABLE WidgetEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumber);
      database.execSQL("ALTER TABLE AppEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumber);
      database.execSQL("ALTER TABLE NSCEntity ADD COLUMN user INTEGER NOT NULL DEFAULT " + serialNumber);
      // Dropping the old index before creating the new one lets AppEntity rows differ only by
      // user.
      database.execSQL("DROP INDEX index_AppEntity_package_name_class_name");
      database.execSQL("CREATE UNIQUE INDEX index_AppEntity_package_name_class_name_user ON `AppEntity` (package_name, class_name, user)");
      return Unit.INSTANCE;
   }

   public UserColumnMigration(ContextHolder context) {
      super(1);
      this.context = context;
   }
}
