package app.launcher;

/**
 * Contract for a launcher item: id, title, icon, state flags, and applying or resetting state.
 */
public interface LauncherItem {
    void applyState(ItemState itemState, boolean z);

    LauncherIcon getIcon();

    long getId();

    String getTitle();

    boolean isLocked();

    boolean isSelected();

    boolean isVisible();

    void refresh();

    void reset();

    /** The package and user profile the item belongs to (ItemInfo's itemKey). */
    PackageUser getComponent();

    /** The item's id (ItemInfo's itemId). */
    RemovalEvent getUser();

    /** The item's icon, loaded for the given context (ItemIconLoader); null when it has none. */
    LocalDrawable loadIcon(android.content.Context context);
}
