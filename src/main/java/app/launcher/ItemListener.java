/*
 * Callback pair for a list item's click and long click, given the item holder and its view.
 */
package app.launcher;

import android.view.View;

public interface ItemListener
{
    void onItemClick(ListItemHolder item, View view);

    void onItemLongClick(ListItemHolder item, View view);
}
