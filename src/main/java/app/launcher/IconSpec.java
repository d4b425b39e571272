package app.launcher;

import androidx.room.ColumnInfo;

/**
 * A stored icon choice of an item: the pack kind ("" for the app's own icon, "~dots~" for the
 * built-in pack, otherwise the pack's package), the drawable's id in that pack, and the item's
 * package and resource names. An App row keeps the one the user chose (HomeScreen.applyIcon).
 */
public final class IconSpec {
    @ColumnInfo(name = "kind") public final String kind;
    @ColumnInfo(name = "resource_id") public final String resourceId;
    @ColumnInfo(name = "package_name") public final String packageName;
    @ColumnInfo(name = "resource_name") public final String resourceName;

    public IconSpec(String kind, String resourceId, String packageName, String resourceName) {
        this.kind = kind;
        this.resourceId = resourceId;
        this.packageName = packageName;
        this.resourceName = resourceName;
    }
}
