package app.launcher;

/**
 * Holds a wrapped item (ValueWrapper.toWrapped).
 */
public final class ItemWrapper {
    public final WrappedItem item;

    public ItemWrapper(WrappedItem item) {
        this.item = item;
    }
}
