/*
 * Applies a fixed sequence of SQL statements to a SupportSQLiteDatabase. It creates the Post,
 * VoteOption and Purchase tables if they are missing, indexes VoteOption by post, and then
 * rebuilds Shortcut by copying it into ShortcutNew, dropping it and renaming the copy.
 */
package app.launcher;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
public final class PostDatabaseMigration extends Lambda implements Transformer {
    /**
     * One shared instance is enough because the object holds no state.
     */
    public static final PostDatabaseMigration INSTANCE;

    static {
        INSTANCE = new PostDatabaseMigration();
    }

    public PostDatabaseMigration() {
        // Declares arity 1: the single argument is the database.
        super(1);
    }

    /**
     * The order of the steps matters. ShortcutNew must be filled from Shortcut before Shortcut is
     * dropped, and the rename comes last so the rebuilt table takes the old name. During the copy,
     * original_label and original_icon are set to NULL and original_icon_color to 0 for every
     * existing row.
     */
    @Override
    public final Object invoke(final Object o) {


        ((SupportSQLiteDatabase) o).execSQL("CREATE TABLE IF NOT EXISTS Post ('id' INTEGER NOT NULL, 'title' TEXT NOT NULL, 'type' TEXT NOT NULL, 'timestamp' INTEGER NOT NULL, 'img_url' TEXT, 'content' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('id'))");
        ((SupportSQLiteDatabase) o).execSQL("CREATE TABLE IF NOT EXISTS VoteOption ('id' INTEGER NOT NULL, 'post' INTEGER NOT NULL, 'data' TEXT NOT NULL, PRIMARY KEY('id'), FOREIGN KEY('post') REFERENCES 'Post'('id') ON UPDATE CASCADE ON DELETE CASCADE)");
        ((SupportSQLiteDatabase) o).execSQL("CREATE INDEX index_VoteOption_post ON VoteOption ('post')");
        ((SupportSQLiteDatabase) o).execSQL("CREATE TABLE IF NOT EXISTS Purchase ('purchase_token' TEXT NOT NULL,'sku' TEXT NOT NULL, 'purchase_time' INTEGER NOT NULL, 'order_id' TEXT NOT NULL, 'jwt' TEXT, 'flags' INTEGER NOT NULL, PRIMARY KEY('purchase_token'))");
        ((SupportSQLiteDatabase) o).execSQL("CREATE TABLE IF NOT EXISTS ShortcutNew (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL, `class_name` TEXT, `user` INTEGER NOT NULL, `shortcut_id` TEXT NOT NULL, `launch_intents` TEXT NOT NULL, `categories` TEXT NOT NULL, `label` TEXT NOT NULL, `original_label` TEXT, `normalized_label` TEXT NOT NULL, `flags` INTEGER NOT NULL, `icon` BLOB, `icon_color` INTEGER NOT NULL, `original_icon` BLOB, `original_icon_color` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `fallback_app_id` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `icon_res` TEXT, `long_label` TEXT, `rank` INTEGER NOT NULL)");
        ((SupportSQLiteDatabase) o).execSQL("INSERT INTO ShortcutNew (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank) SELECT id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, NULL,           normalized_label, flags, icon, icon_color, NULL,          0,                   time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank FROM Shortcut");
        ((SupportSQLiteDatabase) o).execSQL("DROP TABLE Shortcut");
        ((SupportSQLiteDatabase) o).execSQL("ALTER TABLE ShortcutNew RENAME TO Shortcut");
        return Unit.INSTANCE;
    }
}
