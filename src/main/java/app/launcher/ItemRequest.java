package app.launcher;

import androidx.room.ColumnInfo;

/**
 * A stored launcher item whose icon is drawn: its package, the activity it names (title), its
 * item type and the serial number of its user profile.
 * It is a whole Shortcut row (ShortcutDao reads and inserts it; see ShortcutEntity for the
 * columns), and LauncherRepository makes its app items from it through {@link EventInfo}.
 */
public class ItemRequest implements EventInfo {
    @ColumnInfo(name = "package_name")
    public final String packageName;
    @ColumnInfo(name = "class_name")
    public final String title;
    @ColumnInfo(name = "type")
    public final int itemType;
    @ColumnInfo(name = "user")
    public final long userSerial;

    /** The row id; 0 until the row is stored. */
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "shortcut_id")
    public String shortcutId = "";
    @ColumnInfo(name = "launch_intents")
    public String launchIntents = "";
    @ColumnInfo(name = "categories")
    public String categories = "";
    /** The user's label; empty when the item was not renamed. */
    @ColumnInfo(name = "label")
    public String label = "";
    @ColumnInfo(name = "original_label")
    public String originalLabel;
    @ColumnInfo(name = "normalized_label")
    public String normalizedLabel = "";
    @ColumnInfo(name = "flags")
    public int flags;
    @ColumnInfo(name = "time_stamp")
    public long timeStamp;
    @ColumnInfo(name = "fallback_app_id")
    public long fallbackAppId;
    @ColumnInfo(name = "app_id")
    public long appId;
    @ColumnInfo(name = "usage")
    public int usage;
    @ColumnInfo(name = "rank")
    public int rank;
    @ColumnInfo(name = "icon_color")
    public int iconColor;
    @ColumnInfo(name = "original_icon_color")
    public int originalIconColor;
    /** The id of the user's custom icon; null when none was chosen. */
    @ColumnInfo(name = "custom_icon_id")
    public Long customIconId;

    public ItemRequest(String packageName, String title, int itemType, long userSerial) {
        this.packageName = packageName;
        this.title = title;
        this.itemType = itemType;
        this.userSerial = userSerial;
    }

    // EventInfo: the row as LauncherRepository's app items read it.

    @Override
    public String getTitle() {
        return title;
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
        // The label shown: the user's, else the source's (a synced deep shortcut has only the latter).
        return label.isEmpty() && originalLabel != null ? originalLabel : label;
    }

    @Override
    public int getColor() {
        return iconColor;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public long getTimestamp() {
        return userSerial;
    }

    @Override
    public int getStatus() {
        return itemType;
    }

    @Override
    public String getOwner() {
        return packageName;
    }

    @Override
    public int getCount() {
        return usage;
    }

    /** Sets the row id (the id the database gave the inserted row). */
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
