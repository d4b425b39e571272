/*
 * Room-style DAO over the Widget table. Each blocking method asserts it is off the main thread and
 * runs a query or statement on the shared database. Reads close the cursor and release the
 * statement in finally; writes run inside a transaction. getWidgetById is the suspending variant,
 * running its read through CoroutinesRoom. Inserts go through WidgetInsertAdapter and the full
 * wipe through the cached WidgetDeleteAllStatement; both are created once per DAO against the same
 * database.
 */
package app.launcher;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WidgetDao implements WidgetQueries {
    public final ShortcutDatabase database;
    public final WidgetInsertAdapter insertAdapter;
    public final WidgetDeleteAllStatement deleteAllStatement;

    public WidgetDao(final ShortcutDatabase database) {
        this.database = database;
        insertAdapter = new WidgetInsertAdapter(database);
        deleteAllStatement = new WidgetDeleteAllStatement(database);
    }

    @Override
    public int[] getWidgetIds(final String packageName, final long user) {
        // The placeholders are filled at index 1 with the package name and at index 2 with the
        // user; the 2 passed to acquire is that argument count.
        final String sql = "\n        SELECT id FROM Widget\n        WHERE package_name = (?)\n            AND user = (?)\n        ";
        final QueryStatement statement = QueryStatement.acquire(sql, 2);
        if (packageName == null) {
            // A null package name is bound as SQL NULL, and since "= NULL" is never true in SQL,
            // that lookup yields an empty array.
            statement.bindNull(1);
        } else {
            statement.bindString(packageName, 1);
        }
        statement.bindLong(2, user);
        database.assertNotMainThread();
        final Cursor cursor = database.query(statement, null);
        try {
            // The array is sized from the row count before reading, so the index fills it exactly;
            // for example, 3 rows give int[3] filled at 0, 1 and 2.
            final int[] result = new int[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                result[index] = cursor.getInt(0);
                index++;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public java.util.ArrayList getAllWidgets() {
        // Rows come back in ascending id order, so the list order is stable across calls.
        final String sql = "SELECT * FROM Widget ORDER BY id ASC";
        final QueryStatement statement = QueryStatement.acquire(sql, 0);
        database.assertNotMainThread();
        final Cursor cursor = database.query(statement, null);
        try {
            // Column indexes are looked up by name once, before the loop, so the entity mapping
            // does not depend on the column order of SELECT *.
            final int colId = CursorColumns.getColumnIndexOrThrow(cursor, "id");
            final int colPackageName = CursorColumns.getColumnIndexOrThrow(cursor, "package_name");
            final int colClassName = CursorColumns.getColumnIndexOrThrow(cursor, "class_name");
            final int colUser = CursorColumns.getColumnIndexOrThrow(cursor, "user");
            final int colTimeStamp = CursorColumns.getColumnIndexOrThrow(cursor, "time_stamp");
            final int colWidgetId = CursorColumns.getColumnIndexOrThrow(cursor, "widget_id");
            final int colLabel = CursorColumns.getColumnIndexOrThrow(cursor, "label");
            final int colNormalizedLabel = CursorColumns.getColumnIndexOrThrow(cursor, "normalized_label");
            final int colWidth = CursorColumns.getColumnIndexOrThrow(cursor, "width");
            final int colHeight = CursorColumns.getColumnIndexOrThrow(cursor, "height");
            final int colFlags = CursorColumns.getColumnIndexOrThrow(cursor, "flags");
            final int colAlignment = CursorColumns.getColumnIndexOrThrow(cursor, "alignment");
            // The list capacity is preset to the row count.
            final java.util.ArrayList result = new java.util.ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final Widget entity;
                final int id = cursor.getInt(colId);
                final String packageName;
                // The four text columns may be null and are checked with isNull; the numeric
                // columns are read directly.
                if (cursor.isNull(colPackageName)) {
                    packageName = null;
                } else {
                    packageName = cursor.getString(colPackageName);
                }
                final String className;
                if (cursor.isNull(colClassName)) {
                    className = null;
                } else {
                    className = cursor.getString(colClassName);
                }
                final long user = cursor.getLong(colUser);
                final long timeStamp = cursor.getLong(colTimeStamp);
                final int widgetId = cursor.getInt(colWidgetId);
                final String label;
                if (cursor.isNull(colLabel)) {
                    label = null;
                } else {
                    label = cursor.getString(colLabel);
                }
                final String normalizedLabel;
                if (cursor.isNull(colNormalizedLabel)) {
                    normalizedLabel = null;
                } else {
                    normalizedLabel = cursor.getString(colNormalizedLabel);
                }
                final int width = cursor.getInt(colWidth);
                final int height = cursor.getInt(colHeight);
                final int flags = cursor.getInt(colFlags);
                entity = new Widget(id, packageName, className, user, timeStamp, widgetId, label, normalizedLabel, width, height, flags);
                // Alignment is not a constructor argument, so it is assigned after the entity is
                // built.
                entity.alignment = cursor.getInt(colAlignment);
                result.add(entity);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void deleteByIds(final java.util.ArrayList ids) {
        // The SQL is assembled per call with one placeholder per id; for example, ids [4, 9, 12]
        // give three placeholders, bound at indexes 1, 2 and 3.
        database.assertNotMainThread();
        final StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM Widget WHERE id IN (");
        int size = ids.size();
        StringUtil.appendPlaceholders(size, builder);
        builder.append(")");
        final String sql = builder.toString();
        // Compiled fresh on each call because the SQL text changes with the number of ids.
        final StatementBinder statement = database.compileStatement(sql);
        int index = 1;
        // Elements are treated as Integer; a null element throws NullPointerException at intValue
        // before anything is deleted.
        for (final Integer element : (java.util.ArrayList<Integer>) ids) {
            statement.bindLong(index, element.intValue());
            index++;
        }
        // setTransactionSuccessful is reached only if execute returns, so an exception skips it
        // and endTransaction in finally then closes the transaction without committing.
        database.beginTransaction();
        try {
            statement.execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object getWidgetById(final int id, final Continuation<? super Widget> continuation) {
        final String sql = "SELECT * FROM Widget WHERE id = (?)";
        final QueryStatement statement = QueryStatement.acquire(sql, 1);
        statement.bindLong(1, id);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable() {
            @Override
            public final Widget call() {
                final Cursor cursor = database.query(statement, null);
                try {
                    final int colId = CursorColumns.getColumnIndexOrThrow(cursor, "id");
                    final int colPackageName = CursorColumns.getColumnIndexOrThrow(cursor, "package_name");
                    final int colClassName = CursorColumns.getColumnIndexOrThrow(cursor, "class_name");
                    final int colUser = CursorColumns.getColumnIndexOrThrow(cursor, "user");
                    final int colTimeStamp = CursorColumns.getColumnIndexOrThrow(cursor, "time_stamp");
                    final int colWidgetId = CursorColumns.getColumnIndexOrThrow(cursor, "widget_id");
                    final int colLabel = CursorColumns.getColumnIndexOrThrow(cursor, "label");
                    final int colNormalizedLabel = CursorColumns.getColumnIndexOrThrow(cursor, "normalized_label");
                    final int colWidth = CursorColumns.getColumnIndexOrThrow(cursor, "width");
                    final int colHeight = CursorColumns.getColumnIndexOrThrow(cursor, "height");
                    final int colFlags = CursorColumns.getColumnIndexOrThrow(cursor, "flags");
                    final int colAlignment = CursorColumns.getColumnIndexOrThrow(cursor, "alignment");
                    final Widget entity;
                    // Only the first row is mapped; if there is no matching row, the result is
                    // null.
                    if (cursor.moveToFirst()) {
                        final int id;
                        final String packageName;
                        final String className;
                        final long user;
                        final long timeStamp;
                        final int widgetId;
                        final String label;
                        final String normalizedLabel;
                        final int width;
                        final int height;
                        final int flags;
                        id = cursor.getInt(colId);
                        if (cursor.isNull(colPackageName)) {
                            packageName = null;
                        } else {
                            packageName = cursor.getString(colPackageName);
                        }
                        if (cursor.isNull(colClassName)) {
                            className = null;
                        } else {
                            className = cursor.getString(colClassName);
                        }
                        user = cursor.getLong(colUser);
                        timeStamp = cursor.getLong(colTimeStamp);
                        widgetId = cursor.getInt(colWidgetId);
                        if (cursor.isNull(colLabel)) {
                            label = null;
                        } else {
                            label = cursor.getString(colLabel);
                        }
                        if (cursor.isNull(colNormalizedLabel)) {
                            normalizedLabel = null;
                        } else {
                            normalizedLabel = cursor.getString(colNormalizedLabel);
                        }
                        width = cursor.getInt(colWidth);
                        height = cursor.getInt(colHeight);
                        flags = cursor.getInt(colFlags);
                        entity = new Widget(id, packageName, className, user, timeStamp, widgetId, label, normalizedLabel, width, height, flags);
                        entity.alignment = cursor.getInt(colAlignment);
                    } else {
                        entity = null;
                    }
                    return entity;
                } finally {
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public void deleteAll() {
        database.assertNotMainThread();
        final CachedLoader loader = deleteAllStatement;
        // Takes the cached delete statement instead of compiling a new one on each call.
        final StatementBinder statement = loader.acquire();
        database.beginTransaction();
        try {
            statement.execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returned to the loader only after the transaction ends, so the cached statement can
            // be reused on the next call.
            loader.releaseIfCurrent(statement);
        }
    }

    @Override
    public long insertWidget(final Widget widget) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Runs inside a transaction and returns the row id from the adapter; if the insert
            // throws, the transaction is closed without committing.
            final long result = insertAdapter.insertAndReturnId(widget);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
