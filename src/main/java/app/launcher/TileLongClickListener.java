package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * Long clicks on a tile of a sorted list adapter: the callback gets the view and the item the
 * holder shows now, and its Boolean result says whether the long click was consumed.
 */
public final class TileLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Function2 callback;
    public final ListAdapter2 adapter;

    public TileLongClickListener(RecyclerView.ViewHolder holder, Function2 callback, ListAdapter2 adapter) {
        this.holder = holder;
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // A holder with no current position (being removed) does not take the long click.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        return Boolean.TRUE.equals(callback.invoke(view, adapter.items.get(position)));
    }
}
