package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * Submits new rows to an adapter. offset is the position that the adapter's first submitted row
 * takes in its ordering.
 */
public final class ListUpdater {
    public final DiffableAdapter adapter;
    public int offset;

    public ListUpdater(DiffableAdapter adapter) {
        this.adapter = adapter;
    }

    public void submitList(List<?> items) {
        adapter.replaceItems(items);
    }

    /** Shows the one row alone. */
    public void submitItem(Object item) {
        adapter.replaceItems(Collections.singletonList(item));
    }
}
