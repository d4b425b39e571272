package app.launcher;

/**
 * The popup menu shown over the home screen; refresh rebuilds its entries after the items it
 * shows have changed.
 */
public interface PopupMenuView {
    void refresh();
}
