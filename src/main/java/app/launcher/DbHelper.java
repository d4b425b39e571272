package app.launcher;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * One table of a SQLite database, as DeferredQueryCall reads it: open() opens the database (the
 * open helper creates or upgrades the file on first use) for the table; refresh() reads the
 * table's columns as they are now.
 */
public final class DbHelper {
    public final SupportSQLiteOpenHelper openHelper;
    public final DatabaseTable table;

    public DbHelper(SupportSQLiteOpenHelper openHelper, String tableName) {
        this.openHelper = openHelper;
        this.table = new DatabaseTable(tableName);
    }

    public void open() {
        table.database = openHelper.getWritableDatabase();
    }

    public static void refresh(DatabaseTable table) {
        table.columns.clear();
        try (Cursor cursor = table.database.query("SELECT name FROM pragma_table_info(?)", new Object[]{table.name})) {
            while (cursor.moveToNext()) {
                table.columns.add(cursor.getString(0));
            }
        }
    }
}
