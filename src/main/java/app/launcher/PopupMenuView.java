package app.launcher;

/**
 * The popup menu shown over the home screen for one item (HomeScreen.popupMenu); refresh rebuilds
 * its entries after the items it shows have changed.
 */
public interface PopupMenuView {
    void refresh();

    /** The item the menu is open for; the options sheet (DetailsHost) is for this item. */
    ItemInfo currentItem();
}
