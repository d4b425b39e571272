package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A home list row's holder with a title and an icon (DrawableLabelBinder binds them). */
public class ItemViewHolder extends ListItemHolder {
    public final TextView titleView;
    public final ImageView iconView;

    public ItemViewHolder(ItemListener listener, View itemView, TextView titleView, ImageView iconView) {
        super(listener, itemView, true);
        this.titleView = titleView;
        this.iconView = iconView;
    }
}
