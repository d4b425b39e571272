/*
 * Routes a long press on a list row to the item at that row's position, passing along the
 * adapter's decorator, the holder and the view.
 */
package app.launcher;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemAdapter adapter;
    public final ListItemHolder holder;

    public ItemLongClickListener(ItemAdapter itemAdapter, ListItemHolder itemHolder) {
        this.adapter = itemAdapter;
        this.holder = itemHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = holder.getPosition();
        // Position -1 returns false, so the press is not consumed.
        if (position == -1) {
            return false;
        }
        return adapter.getItems().get(position).onLongClick(adapter.getDecorator(), holder, view);
    }
}
