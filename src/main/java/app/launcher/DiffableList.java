package app.launcher;

/**
 * ListAdapter2 over items of any DiffableItem type, and the contract its items fulfil.
 */
public abstract class DiffableList extends ListAdapter2<DiffableList.DiffableItem> {
    @SuppressWarnings("unchecked")
    public DiffableList(Class<? extends DiffableItem> itemClass) {
        super((Class<DiffableItem>) itemClass);
    }

    /** Shows the given items in place of the current ones. */
    @SuppressWarnings("unchecked")
    public final void submitList(java.util.List<? extends DiffableItem> list) {
        items.replaceAll((java.util.Collection<DiffableItem>) list);
    }

    /**
     * An item of a sorted adapter list: its layout id is its view type, compareTo gives the list
     * order, isItemSame tells whether two items are the same row and hasSameContent whether that
     * row needs no redraw.
     */
    public interface DiffableItem<T> extends Comparable<T> {
        default int getLayoutId() {
            return getLayoutRes();
        }

        default boolean isItemSame(T other) {
            return isSameItem(other);
        }

        default boolean hasSameContent(T other) {
            return isSameContent(other);
        }

        /** getLayoutId under the name the purchase screen's rows give it; an item gives one of the two. */
        default int getLayoutRes() {
            return getLayoutId();
        }

        // isSameItem and isSameContent take any item (the calendar dialog's tiles override them so).
        @SuppressWarnings("unchecked")
        default boolean isSameItem(Object other) {
            return isItemSame((T) other);
        }

        @SuppressWarnings("unchecked")
        default boolean isSameContent(Object other) {
            return areContentsSame((T) other);
        }

        /** hasSameContent under the name the tile sheet's rows give it. */
        default boolean areContentsSame(T other) {
            return hasSameContent(other);
        }
    }

    /**
     * A row's holder as the calendar dialog's onCreateViewHolder gives it (ListAdapter2's ViewHolder).
     * Package-private, so that adapters of other packages (the wallpapers' one) keep their own DialogHost.
     */
    abstract static class DialogHost extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public DialogHost(android.view.View view) {
            super(view);
        }
    }

    /** A holder that binds whichever item of the list its position holds. */
    public abstract static class DiffHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public DiffHolder(android.view.View view) {
            super(view);
        }

        public abstract void bind(DiffableItem item);

        /** The holder's view left the screen (to be reused for another item). */
        public void onViewRecycled() {
        }
    }
}
