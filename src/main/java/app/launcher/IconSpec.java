package app.launcher;

/**
 * A stored icon choice of an item: the pack kind ("" for the app's own icon, "~dots~" for the
 * built-in pack, otherwise the pack's package), the drawable's id in that pack, and the item's
 * package and resource names.
 */
public final class IconSpec {
    public final String kind;
    public final String resourceId;
    public final String packageName;
    public final String resourceName;

    public IconSpec(String kind, String resourceId, String packageName, String resourceName) {
        this.kind = kind;
        this.resourceId = resourceId;
        this.packageName = packageName;
        this.resourceName = resourceName;
    }
}
