/*
 * Handles a click on a checkable tile, given the clicked view and its TileItem. It builds copies
 * of the affected tiles with checked flipped, passes each copy's new state to its onToggle, adds
 * the copies to the adapter's item list, then reports that list through onSelectionChange. For
 * selectable tiles, the copies uncheck the checked ones and check the clicked one; any other tile
 * flips alone.
 */
package dralalio.launcher.dialog;

import android.view.View;

import app.launcher.Equality;
import kotlin.jvm.functions.Function2;
import lib.ItemList;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import java.util.ArrayList;

public final class CheckableTileToggle extends Lambda implements Function2 {
    public final DialogSheetAdapter adapter;

    public CheckableTileToggle(DialogSheetAdapter dialogSheetAdapter) {
        super(2);
        this.adapter = dialogSheetAdapter;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        View view = (View) first;
        DialogSheetAdapter.TileItem clicked = (DialogSheetAdapter.TileItem) second;
        if (clicked.selectable) {
            if (!clicked.checked) {
                // Flip every checked selectable tile and the clicked one, so only the clicked tile stays checked
                ItemList<DialogSheetAdapter.SheetItem> itemList = adapter.items;
                ArrayList destination = new ArrayList();
                for (int i = 0; i < itemList.size(); i++) {
                    DialogSheetAdapter.SheetItem it = (DialogSheetAdapter.SheetItem) itemList.get(i);
                    DialogSheetAdapter.TileItem copy;
                    // Example: with selectable A checked and B unchecked, clicking B yields a copy
                    // of A as unchecked and a copy of B as checked; an unchecked tile that was not
                    // clicked yields no copy.
                    if (it instanceof DialogSheetAdapter.TileItem && ((DialogSheetAdapter.TileItem) it).selectable && (((DialogSheetAdapter.TileItem) it).checked || Equality.equal(it, clicked))) {
                        copy = ((DialogSheetAdapter.TileItem) it).copy();
                        Function2<View, Boolean, Unit> function2 = copy.onToggle;
                        if (function2 != null) {
                            // Gets the copy's flipped state, so false for A and true for B in the
                            // example above.
                            function2.invoke(view, copy.checked);
                        }
                    } else {
                        copy = null;
                    }
                    if (copy != null) {
                        destination.add(copy);
                    }
                }
                // Each copy keeps the original's itemId, value, selectable and enabled, so it
                // equals the tile it was made from and differs only in checked.
                itemList.addAll(destination);
            } else {
                // Clicking an already checked selectable tile makes no copy and reports its
                // current state, true, to onToggle.
                Function2<View, Boolean, Unit> function2 = clicked.onToggle;
                if (function2 != null) {
                    function2.invoke(view, clicked.checked);
                }
            }
        } else {
            // A non-selectable tile flips on its own: the copy gets the opposite checked state and
            // is added to the list.
            ItemList<DialogSheetAdapter.SheetItem> itemList2 = adapter.items;
            DialogSheetAdapter.TileItem copy = clicked.copy();
            Function2<View, Boolean, Unit> function2 = copy.onToggle;
            if (function2 != null) {
                function2.invoke(view, copy.checked);
            }
            itemList2.add(copy);
        }
        // Reached on every path, including a click on an already checked tile.
        adapter.onSelectionChange.invoke(adapter.items);
        return Unit.INSTANCE;
    }
}
