/*
 * Entry in a diffable sheet list. The diff treats two entries as the same item when their stable
 * ids match and orders entries by sort key. Each entry picks its row layout from its kind code.
 * Contents never compare equal, so a diff treats every matched item as changed.
 */
package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import kotlin.NoWhenBranchMatchedException;

public class TileItem implements DiffableList.DiffableItem {
    public final SortKey key;
    public final long stableId;
    public final int kind;

    public TileItem(SortKey key, long stableId, int kind) {
        this.key = key;
        this.stableId = stableId;
        this.kind = kind;
    }

    @Override
    public final boolean isSameItem(final java.lang.Object other) {
        // Casts without checking, so passing anything but a TileItem throws ClassCastException.
        return stableId == ((TileItem) other).stableId;
    }

    @Override
    public final boolean areContentsSame(final java.lang.Object other) {
        // Always returns false, so an item with a matching id is still treated as changed and
        // rebound.
        return false;
    }

    @Override
    public final int compareTo(final java.lang.Object other) {
        int result = key.compareTo(((TileItem) other).key);
        // Returns the key comparison unchanged; only the sort key decides order, and stableId
        // plays no part.
        return result == 0 ? 0 : result;
    }

    /**
     * The class is not final, so subclasses can override this and bindTo; by default a tile is not
     * sticky and binding does nothing.
     */
    public boolean isSticky() {
        return false;
    }

    public void bindTo(final RecyclerView.ViewHolder holder) {

    }

    @Override 
    public final int getLayoutRes() {
        // The kind maps to a branch index from 0 to 3, and each index picks one layout. Any other
        // index throws NoWhenBranchMatchedException.
        switch (IconIndexKt.indexOf(kind)) {
            case 0:
                return R.layout.dialog_sheet_tile_switch;
            case 1:
                return R.layout.dialog_sheet_tile_no_selection_indicator;
            case 2:
                return R.layout.dialog_sheet_tile_divider;
            case 3:
                return R.layout.details_sheet_tile_secondary;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
