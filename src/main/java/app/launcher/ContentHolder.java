package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * View holder of a notification preview row: the content area and its title, subtitle, body and
 * text views. The whole row takes clicks and long clicks.
 */
public class ContentHolder extends ListItemHolder {
    public final View contentView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView bodyView;
    public final TextView textView;

    public ContentHolder(ItemListener listener, View itemView) {
        super(listener, itemView, true);
        listener.onItemClick(this, itemView);
        listener.onItemLongClick(this, itemView);
        this.contentView = itemView.findViewById(R.id.notification_content);
        this.titleView = itemView.findViewById(R.id.notification_title);
        this.subtitleView = itemView.findViewById(R.id.notification_subtitle);
        this.bodyView = itemView.findViewById(R.id.notification_body);
        this.textView = itemView.findViewById(R.id.notification_text);
    }
}
