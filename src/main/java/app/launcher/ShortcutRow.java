package app.launcher;

import androidx.room.ColumnInfo;

/**
 * The columns of a Shortcut row that a partial update writes (ShortcutRowUpdater binds them into
 * "UPDATE OR ABORT `Shortcut` SET ... WHERE `id` = ?"): the columns it does not carry (icons,
 * original label, time stamp, rank, ...) keep their stored values.
 */
public class ShortcutRow implements EventInfo {
    @ColumnInfo(name = "id")
    public long id;
    @ColumnInfo(name = "package_name")
    public final String packageName;
    @ColumnInfo(name = "class_name")
    public final String className;
    @ColumnInfo(name = "user")
    public final long user;
    @ColumnInfo(name = "shortcut_id")
    public final String shortcutId;
    @ColumnInfo(name = "launch_intents")
    public final String launchIntents;
    @ColumnInfo(name = "label")
    public final String label;
    @ColumnInfo(name = "normalized_label")
    public final String normalizedLabel;
    @ColumnInfo(name = "flags")
    public final int flags;
    @ColumnInfo(name = "type")
    public final int type;
    @ColumnInfo(name = "usage")
    public final int usage;
    /** The id of the user's custom icon; null when none was chosen. */
    @ColumnInfo(name = "custom_icon_id")
    public final Long customIconId;
    @ColumnInfo(name = "icon_color")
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

    // EventInfo: the row as LauncherRepository's app items read it.

    @Override
    public String getTitle() {
        return className;
    }

    @Override
    public Long getEndTime() {
        return customIconId;
    }

    @Override
    public String getLocation() {
        return launchIntents;
    }

    @Override
    public String getDescription() {
        return label;
    }

    @Override
    public int getColor() {
        return iconColor;
    }

    @Override
    public int getId() {
        return (int) id;
    }

    @Override
    public long getTimestamp() {
        return user;
    }

    @Override
    public int getStatus() {
        return type;
    }

    @Override
    public String getOwner() {
        return packageName;
    }

    @Override
    public int getCount() {
        return usage;
    }

    @Override
    public void setPriority(int priority) {
        this.id = priority;
    }

    @Override
    public String getAccount() {
        return shortcutId;
    }

    @Override
    public String getTimeZoneId() {
        return normalizedLabel;
    }

    @Override
    public int getFlags() {
        return flags;
    }
}
