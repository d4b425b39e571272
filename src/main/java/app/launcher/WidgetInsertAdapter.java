/*
 * Writes Widget entities with INSERT OR REPLACE. bind fills the twelve placeholders of getKey's
 * SQL, in column order, from the entity's fields. Null text fields are bound as SQL NULL, and
 * numeric fields are widened to long.
 */
package app.launcher;

public final class WidgetInsertAdapter extends EntityWriter {

    @Override
    public final void bind(final StatementBinder statement, final Object entity) {
        final Widget value = (Widget) entity;
        // The id feeds nullif(?, 0), so an id of 0 is stored as NULL and the database then picks
        // the id; any other id replaces an existing row that has the same key.
        statement.bindLong(1, value.id);
        final String pkg = value.packageName;
        // Each nullable text field gets bindNull so a missing value is stored as NULL rather than
        // as text.
        if (pkg == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(pkg, 2);
        }
        final String cls = value.className;
        if (cls == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(cls, 3);
        }
        statement.bindLong(4, value.user);
        statement.bindLong(5, value.timeStamp);
        statement.bindLong(6, value.widgetId);
        final String label = value.label;
        if (label == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(label, 7);
        }
        final String nl = value.normalizedLabel;
        if (nl == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(nl, 8);
        }
        statement.bindLong(9, value.width);
        statement.bindLong(10, value.height);
        statement.bindLong(11, value.flags);
        // Alignment takes the last slot, matching its position as the last column listed in the
        // INSERT.
        statement.bindLong(12, value.alignment);
    }

    @Override
    public final String getKey() {
        return "INSERT OR REPLACE INTO `Widget` (`id`,`package_name`,`class_name`,`user`,`time_stamp`,`widget_id`,`label`,`normalized_label`,`width`,`height`,`flags`,`alignment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    public WidgetInsertAdapter(final ShortcutDatabase database) {
        super(database, 1);
    }
}
