package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/**
 * Long clicks on a holder's view run the callback with the view and the item the holder currently
 * shows; the callback's Boolean result tells whether the click was consumed.
 */
public final class IconLongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Function2<Object, Object, Object> callback;
    public final ListAdapter2<?> adapter;

    @SuppressWarnings("unchecked")
    public IconLongClickListener(RecyclerView.ViewHolder holder, Function2 callback, ListAdapter2<?> adapter) {
        this.holder = holder;
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        return (Boolean) callback.invoke(view, adapter.items.get(position));
    }
}
