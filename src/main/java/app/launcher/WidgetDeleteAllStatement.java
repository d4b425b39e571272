/*
 * Cached statement whose key is the SQL that deletes every Widget row; WidgetDao.deleteAll
 * acquires it and releases it after each use.
 */
package app.launcher;

public final class WidgetDeleteAllStatement extends CachedLoader {

    public WidgetDeleteAllStatement(final ShortcutDatabase database) {
        super(database);
    }

    @Override
    public final String getKey() {
        return "DELETE FROM Widget ";
    }
}
