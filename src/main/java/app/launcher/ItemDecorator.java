package app.launcher;

/**
 * Decoration service the home list adapter is constructed with; it calls no members of it.
 */
public interface ItemDecorator {
    /** Shows in place, on the item's row, that [item] cannot be started; [animate] animates it in. */
    void showUnavailableMessage(ItemInfo item, boolean animate);
}
