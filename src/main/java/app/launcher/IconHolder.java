package app.launcher;

import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * View holder of a home list row that shows an icon next to its texts; tapping the icon starts
 * the icon's drag (ItemAdapter.handleIconClick).
 */
public class IconHolder extends ContentHolder {
    public final ImageView iconImageView;

    public IconHolder(ItemListener listener, View itemView) {
        super(listener, itemView);
        this.iconImageView = itemView.findViewById(R.id.icon_image_view);
    }
}
