package app.launcher;

import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

/**
 * A home list row that shows one launcher item ({@link #action}) under a label, at a position in
 * the list. Binding puts the label in the row; a click starts the item.
 */
public abstract class NodeGroup extends ModelBase {
    /** The item the row shows and starts. */
    public final ItemInfo action;
    public final CharSequence label;
    public int position;

    private final SuggestionBase section;

    protected NodeGroup(int kind, ItemInfo action, CharSequence label) {
        super(kind);
        this.action = action;
        this.label = label;
        this.section = SuggestionBase.Default.INSTANCE;
    }

    /** A row of [action] (may be null) with row id [itemId] under [section], labelled with the item's label. */
    protected NodeGroup(int kind, ItemInfo action, long itemId, SuggestionBase section) {
        super(kind, itemId);
        this.action = action;
        this.label = action != null ? action.getLabel() : null;
        this.section = section;
    }

    @Override
    public SuggestionBase getSection() {
        return section;
    }

    public CharSequence getLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int value) {
        position = value;
    }

    /** The row this row stands for; a plain row stands for itself, a wrapping row for the row it wraps. */
    public NodeGroup getOwner() {
        return this;
    }

    /** A row that shows a launcher item can be picked up and moved. */
    public boolean isSelectable() {
        return true;
    }

    @Override
    public void bind(ListItemHolder holder) {
        onBind(holder);
    }

    /** Puts the label in the row's title; flag bit 2 hides it. */
    public void onBind(ListItemHolder holder) {
        if (holder instanceof ContentHolder) {
            ((ContentHolder) holder).titleView.setText((flags & 2) == 2 ? "" : label);
        }
    }

    @Override
    public void onClick(ClickEvent event, ListItemHolder holder, View view) {
        handleDrop(event, holder, view);
    }

    /** The row was clicked: the item is started with a reveal from the clicked view. */
    public void handleDrop(ClickEvent event, ListItemHolder holder, View view) {
        action.startItem(event, view, this, ActivityOptionsCompat.makeClipRevealAnimation(view, 0, 0,
                view.getWidth(), view.getHeight()).toBundle());
    }
}
