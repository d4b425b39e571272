package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/**
 * View holder of a home list row. Each holder has the item listener register click and long-click
 * handling on the views that take them (listener.onItemLongClick(this, view) makes a view's click
 * reach the row's model, listener.onItemClick(this, view) its long click); removable rows may be
 * swiped out of the list, others (such as the loading placeholder) may not.
 */
public class ListItemHolder extends RecyclerView.ViewHolder {
    public final ItemListener listener;
    private final boolean removable;

    public ListItemHolder(ItemListener listener, View itemView, boolean removable) {
        super(itemView);
        this.listener = listener;
        this.removable = removable;
    }

    /**
     * Makes the holder of a row of the given view type: 2 is a spacer (ItemList sets its height),
     * 5 a notification preview row (ListItemNode), 12 the widget stack, 14 the media player (MediaPlayerHsi), 13 a tutorial
     * card (TutorialHsi: only its dismiss
     * button takes clicks), 0 the glance (ClockWidgetItem), any other type an item row with an icon.
     */
    public static ListItemHolder create(ItemListener listener, ViewGroup parent, int viewType, ViewHolderFactory factory) {
        if (viewType == 0) {
            return new GlanceTileViewHolder(listener, (RecyclerView) parent, factory);
        }
        if (viewType == 2) {
            View spacer = new View(parent.getContext());
            spacer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new ListItemHolder(listener, spacer, false);
        }
        if (viewType == 12) {
            // The widget stack (WidgetStackHsi): its widgets' views are added when it is bound; a long press opens its menu.
            android.widget.LinearLayout stack = new android.widget.LinearLayout(parent.getContext());
            stack.setOrientation(android.widget.LinearLayout.VERTICAL);
            stack.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ListItemHolder holder = new ListItemHolder(listener, stack, false);
            listener.onItemClick(holder, stack);
            return holder;
        }
        if (viewType == 14) {
            View player = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_media_player, parent, false);
            return new MediaItemHolder(listener, player);
        }
        if (viewType == 13) {
            View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tutorial_card, parent, false);
            return new ListItemHolder(listener, card, true);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_list_item, parent, false);
        if (viewType == 5) {
            return new ContentHolder(listener, view);
        }
        return new IconHolder(listener, view);
    }

    /** Whether a swipe may take the row out of the list. */
    public boolean isRemovable() {
        return removable;
    }
}
