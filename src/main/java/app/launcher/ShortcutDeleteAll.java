/*
 * Supplies the SQL statement that deletes every row of the Shortcut table, with no filter.
 */
package app.launcher;

public final class ShortcutDeleteAll extends CachedLoader {
    public ShortcutDeleteAll(ResourceRepository resourceRepository) {
        super(resourceRepository);
    }

    @Override
    public final String getKey() {
        return "DELETE FROM Shortcut";
    }
}
