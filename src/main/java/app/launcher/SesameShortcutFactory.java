/*
 * Holds a profile payload and an icon cache in two final fields set at construction.
 */
package app.launcher;

public final class SesameShortcutFactory {
    public final IconCache value;
    public final ItemInfo.Payload profileKey;

    public SesameShortcutFactory(final ItemInfo.Payload profileKey, final IconCache value) {
        this.profileKey = profileKey;
        this.value = value;
    }
}
