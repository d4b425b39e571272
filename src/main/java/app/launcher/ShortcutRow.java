package app.launcher;

/**
 * The columns of a Shortcut row that a partial update writes (ShortcutRowUpdater binds them into
 * "UPDATE OR ABORT `Shortcut` SET ... WHERE `id` = ?"): the columns it does not carry (icons,
 * original label, time stamp, rank, ...) keep their stored values.
 */
public class ShortcutRow {
    public final long id;
    public final String packageName;
    public final String className;
    public final long user;
    public final String shortcutId;
    public final String launchIntents;
    public final String label;
    public final String normalizedLabel;
    public final int flags;
    public final int type;
    public final int usage;
    /** The id of the user's custom icon; null when none was chosen. */
    public final Long customIconId;
    public final int iconColor;

    public ShortcutRow(long id, String packageName, String className, long user, String shortcutId,
                       String launchIntents, String label, String normalizedLabel, int flags, int type,
                       int usage, Long customIconId, int iconColor) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.shortcutId = shortcutId;
        this.launchIntents = launchIntents;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.flags = flags;
        this.type = type;
        this.usage = usage;
        this.customIconId = customIconId;
        this.iconColor = iconColor;
    }
}
