package app.launcher;

import android.view.View;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemAdapter adapter;
    public final ItemHolder holder;

    public ItemLongClickListener(ItemAdapter itemAdapter, ItemHolder itemHolder) {
        this.adapter = itemAdapter;
        this.holder = itemHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = holder.getPosition();
        // No current position; returning false leaves the long click unconsumed.
        if (position == -1) {
            return false;
        }
        return adapter.items.get(position).onLongClick(adapter.decorator, holder, view);
    }
}
