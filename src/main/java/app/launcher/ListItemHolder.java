package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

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

    /**
     * Makes the holder of a row of the given view type: 2 is a spacer (ItemList sets its height),
     * 5 a notification preview row (ListItemNode), any other type an item row with an icon.
     */
    public static ListItemHolder create(ItemListener listener, ViewGroup parent, int viewType, ViewHolderFactory factory) {
        if (viewType == 2) {
            View spacer = new View(parent.getContext());
            spacer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new ListItemHolder(listener, spacer, false);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_item, parent, false);
        if (viewType == 5) {
            return new ContentHolder(listener, view);
        }
        return new IconHolder(listener, view);
    }

    /** Whether a swipe may take the row out of the list: rows that take clicks can be removed. */
    public boolean isRemovable() {
        return itemView.isClickable();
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
