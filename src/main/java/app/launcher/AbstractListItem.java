package app.launcher;

/**
 * A launcher item row that belongs to a paged list: {@link #pageSize} rows to a page, this row on
 * page {@link #pageIndex}. Rows built from it keep the same paging.
 */
public class AbstractListItem extends NodeGroup {
    public final int pageSize;
    public final int pageIndex;

    public AbstractListItem(int kind, int pageSize, int pageIndex, ItemInfo action, CharSequence label) {
        super(kind, action, label);
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }
}
