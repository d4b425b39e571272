/*
 * Sets usage on one Shortcut row: the first placeholder is the new value, the second the id.
 */
package app.launcher;

public final class ShortcutUsageUpdate extends CachedLoader {
    public ShortcutUsageUpdate(ResourceRepository resourceRepository) {
        super(resourceRepository);
    }

    @Override
    public final String getKey() {
        return "UPDATE Shortcut SET usage = (?) WHERE id = (?)";
    }
}
