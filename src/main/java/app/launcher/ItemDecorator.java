package app.launcher;

/**
 * Decoration service the home list adapter is constructed with; the list's rows call it (a
 * long-pressed row shows its menu through it).
 */
public interface ItemDecorator {
    /** Shows in place, on the item's row, that [item] cannot be started; [animate] animates it in. */
    void showUnavailableMessage(ItemInfo item, boolean animate);

    /** Shows [menu] over the home screen: the options sheet for its item; [animate] reveals the sheet's header. */
    void showMenu(PopupMenuView menu, boolean animate);

    /** Selects [item] on its row: shows its options menu; [animate] reveals the sheet's header. */
    default void select(ItemInfo item, boolean animate) {
        showMenu(new ItemMenu(item), animate);
    }
}
