/*
 * Overwrites every column of an existing Shortcut row from an ItemRequest. getKey supplies an
 * update statement with 26 placeholders: 25 in the SET list, in the same order as
 * ShortcutEntityInserter, and one for the WHERE id. bind fills positions 1 to 25 exactly as the
 * inserter does, then binds the id again at position 26.
 */
package app.launcher;

public final class ShortcutEntityUpdater extends EntityWriter {
    @Override
    public final void bind(LoadResult query, Object object) {
        ItemRequest shortcutEntity = (ItemRequest) object;
        // The id is bound here for SET and again at position 26 for WHERE, so the row keeps its
        // key. For id 7 the statement runs SET id = 7 ... WHERE id = 7.
        query.bindLong(1, shortcutEntity.id);
        String packageName = shortcutEntity.packageName;
        if (packageName == null) {
            query.bindNull(2);
        } else {
            // bindString puts the value before the index.
            query.bindString(packageName, 2);
        }
        String className = shortcutEntity.className;
        if (className == null) {
            query.bindNull(3);
        } else {
            query.bindString(className, 3);
        }
        query.bindLong(4, shortcutEntity.user);
        String shortcutId = shortcutEntity.shortcutId;
        if (shortcutId == null) {
            query.bindNull(5);
        } else {
            query.bindString(shortcutId, 5);
        }
        String launchIntents = shortcutEntity.launchIntents;
        if (launchIntents == null) {
            query.bindNull(6);
        } else {
            query.bindString(launchIntents, 6);
        }
        String categories = shortcutEntity.categories;
        if (categories == null) {
            query.bindNull(7);
        } else {
            query.bindString(categories, 7);
        }
        String label = shortcutEntity.label;
        if (label == null) {
            query.bindNull(8);
        } else {
            query.bindString(label, 8);
        }
        String originalLabel = shortcutEntity.originalLabel;
        if (originalLabel == null) {
            query.bindNull(9);
        } else {
            query.bindString(originalLabel, 9);
        }
        String normalizedLabel = shortcutEntity.normalizedLabel;
        if (normalizedLabel == null) {
            query.bindNull(10);
        } else {
            query.bindString(normalizedLabel, 10);
        }
        query.bindLong(11, shortcutEntity.flags);
        byte[] originalIcon = shortcutEntity.originalIcon;
        if (originalIcon == null) {
            query.bindNull(12);
        } else {
            query.bindBlob(12, originalIcon);
        }
        query.bindLong(13, shortcutEntity.timeStamp);
        query.bindLong(14, shortcutEntity.type);
        query.bindLong(15, shortcutEntity.fallbackAppId);
        query.bindLong(16, shortcutEntity.appId);
        query.bindLong(17, shortcutEntity.usage);
        String iconRes = shortcutEntity.iconRes;
        if (iconRes == null) {
            query.bindNull(18);
        } else {
            query.bindString(iconRes, 18);
        }
        String longLabel = shortcutEntity.longLabel;
        if (longLabel == null) {
            query.bindNull(19);
        } else {
            query.bindString(longLabel, 19);
        }
        query.bindLong(20, shortcutEntity.rank);
        // A null customIconId clears the stored custom icon reference to NULL.
        Long customIconId = shortcutEntity.customIconId;
        if (customIconId == null) {
            query.bindNull(21);
        } else {
            query.bindLong(21, customIconId.longValue());
        }
        byte[] icon = shortcutEntity.icon;
        if (icon == null) {
            query.bindNull(22);
        } else {
            query.bindBlob(22, icon);
        }
        byte[] iconNotBadged = shortcutEntity.iconNotBadged;
        if (iconNotBadged == null) {
            query.bindNull(23);
        } else {
            query.bindBlob(23, iconNotBadged);
        }
        query.bindLong(24, shortcutEntity.originalIconColor);
        query.bindLong(25, shortcutEntity.iconColor);
        // Position 26 fills the WHERE clause, so if no row has this id the statement changes
        // nothing.
        query.bindLong(26, shortcutEntity.id);
    }

    @Override
    public final String getKey() {
        // Unlike the insert statement, id has no nullif here, so an id of 0 is matched literally
        // and only a row whose id is 0 is updated.
        return "UPDATE OR ABORT `Shortcut` SET `id` = ?,`package_name` = ?,`class_name` = ?,`user` = ?,`shortcut_id` = ?,`launch_intents` = ?,`categories` = ?,`label` = ?,`original_label` = ?,`normalized_label` = ?,`flags` = ?,`original_icon` = ?,`time_stamp` = ?,`type` = ?,`fallback_app_id` = ?,`app_id` = ?,`usage` = ?,`icon_res` = ?,`long_label` = ?,`rank` = ?,`custom_icon_id` = ?,`icon` = ?,`icon_not_badged` = ?,`original_icon_color` = ?,`icon_color` = ? WHERE `id` = ?";
    }

    public ShortcutEntityUpdater(ResourceRepository repository) {
        super(repository, 0);
    }
}
