package app.launcher;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** One table of a database opened by DbHelper: its name, its columns as last read, and lookups in it. */
public final class DatabaseTable {
    public final String name;
    public final Set<String> columns = new HashSet<>();
    public SupportSQLiteDatabase database;

    public DatabaseTable(String name) {
        this.name = name;
    }

    /**
     * The values of column in the rows whose keyColumn holds key, in row order. Column names can't
     * be bound as parameters: a name that the table's columns (DbHelper.refresh) lack gives none.
     */
    public List<String> query(String column, String keyColumn, String key) {
        List<String> values = new ArrayList<>();
        if (!columns.contains(column) || !columns.contains(keyColumn)) {
            return values;
        }
        String sql = "SELECT \"" + column + "\" FROM \"" + name + "\" WHERE \"" + keyColumn + "\" = ?";
        try (Cursor cursor = database.query(sql, new Object[]{key})) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }
}
