/*
 * Updates a Shortcut row from a ShortcutRow but writes only 13 of the table's columns. Columns the
 * statement does not name, such as categories, original_label, the icon blobs, time_stamp and the
 * app ids, keep their stored values. bind fills positions 1 to 13 for the SET list and position 14
 * for the WHERE id.
 */
package app.launcher;

public final class ShortcutRowUpdater extends EntityWriter {
    @Override
    public final void bind(LoadResult query, Object object) {
        ShortcutRow shortcutRow = (ShortcutRow) object;
        query.bindLong(1, shortcutRow.id);
        String packageName = shortcutRow.packageName;
        if (packageName == null) {
            query.bindNull(2);
        } else {
            query.bindString(packageName, 2);
        }
        String className = shortcutRow.className;
        if (className == null) {
            query.bindNull(3);
        } else {
            query.bindString(className, 3);
        }
        query.bindLong(4, shortcutRow.user);
        String shortcutId = shortcutRow.shortcutId;
        if (shortcutId == null) {
            query.bindNull(5);
        } else {
            query.bindString(shortcutId, 5);
        }
        String launchIntents = shortcutRow.launchIntents;
        if (launchIntents == null) {
            query.bindNull(6);
        } else {
            query.bindString(launchIntents, 6);
        }
        // The indexes here differ from ShortcutEntityUpdater: label is 7 and normalized_label is
        // 8, because categories and original_label are not in this statement.
        String label = shortcutRow.label;
        if (label == null) {
            query.bindNull(7);
        } else {
            query.bindString(label, 7);
        }
        String normalizedLabel = shortcutRow.normalizedLabel;
        if (normalizedLabel == null) {
            query.bindNull(8);
        } else {
            query.bindString(normalizedLabel, 8);
        }
        query.bindLong(9, shortcutRow.flags);
        query.bindLong(10, shortcutRow.type);
        query.bindLong(11, shortcutRow.usage);
        Long customIconId = shortcutRow.customIconId;
        if (customIconId == null) {
            query.bindNull(12);
        } else {
            query.bindLong(12, customIconId.longValue());
        }
        query.bindLong(13, shortcutRow.iconColor);
        // Position 14 repeats the id for the WHERE clause, so the key itself stays the same.
        query.bindLong(14, shortcutRow.id);
    }

    @Override
    public final String getKey() {
        return "UPDATE OR ABORT `Shortcut` SET `id` = ?,`package_name` = ?,`class_name` = ?,`user` = ?,`shortcut_id` = ?,`launch_intents` = ?,`label` = ?,`normalized_label` = ?,`flags` = ?,`type` = ?,`usage` = ?,`custom_icon_id` = ?,`icon_color` = ? WHERE `id` = ?";
    }

    public ShortcutRowUpdater(ResourceRepository repository) {
        super(repository, 0);
    }
}
