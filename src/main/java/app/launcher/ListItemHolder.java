package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a home list row. A clickable row forwards clicks and long clicks on its view to
 * the item listener; a non-clickable row (such as the loading placeholder) ignores them.
 */
public class ListItemHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    public final ItemListener listener;

    public ListItemHolder(ItemListener listener, View itemView, boolean clickable) {
        super(itemView);
        this.listener = listener;
        if (clickable) {
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(this, view);
    }

    @Override
    public boolean onLongClick(View view) {
        listener.onItemLongClick(this, view);
        return true;
    }
}
