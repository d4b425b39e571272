package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.chip.ChipGroup;

import dralalio.launcher.R;

/**
 * View holder of an expandable notification: adds the app icon, large icon, conversation rows
 * and reply chips to the preview row's views.
 */
public final class NotificationViewHolder extends ContentHolder {
    public final View rootView;
    public final ImageView iconView;
    public final ImageView largeIconView;
    public final ViewGroup conversationLayout;
    public final ChipGroup chipGroup;

    public NotificationViewHolder(ItemListener listener, View itemView) {
        super(listener, itemView);
        this.rootView = itemView;
        this.iconView = itemView.findViewById(R.id.notification_icon);
        this.largeIconView = itemView.findViewById(R.id.notification_large_icon);
        this.conversationLayout = itemView.findViewById(R.id.notification_conversation);
        this.chipGroup = itemView.findViewById(R.id.notification_chips);
    }
}
