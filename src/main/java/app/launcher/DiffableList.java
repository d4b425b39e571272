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
        int getLayoutId();

        boolean isItemSame(T other);

        boolean hasSameContent(T other);
    }
}
