/*
 * Binds a shortcut's title and a drawable into an item view holder, hiding the title when bit 2 of
 * the inherited flags is set.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

public final class DrawableLabelBinder extends ModelBase {
       public final ShortcutRecord label;

    public final Drawable icon;

    public DrawableLabelBinder(ShortcutRecord label, Drawable icon) {
        super(0);
        this.label = label;
        this.icon = icon;
    }

    @Override
    public final void bind(ListItemHolder holder) {

        if (!(holder instanceof ItemViewHolder)) {
            // Only ItemViewHolder has the title and icon views used below; any other holder is
            // rejected.
            throw new IllegalArgumentException("Failed requirement.".toString());
        }

        ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // Example: flags 3 gives 3 & 2 = 2, so the title is blank; flags 1 gives 0, so label.title
        // is shown.
        boolean labelBit = (flags & 2) == 2;

        String labelText = labelBit ? "" : label.title;
        itemHolder.titleView.setText(labelText);

        Drawable drawable = this.icon;
        itemHolder.iconView.setImageDrawable(drawable);
    }
}
