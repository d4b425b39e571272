package app.launcher;

/**
 * Holds a profile key and its shortcut details, both fixed after construction.
 */
public final class SesameShortcutFactory {
    public final ShortcutDetails value;
    public final Profiles.ProfileKey profileKey;

    public SesameShortcutFactory(final Profiles.ProfileKey profileKey, final ShortcutDetails value) {
        this.profileKey = profileKey;
        this.value = value;
    }
}
