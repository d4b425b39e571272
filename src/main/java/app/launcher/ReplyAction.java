package app.launcher;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/**
 * One action of a notification shown as a chip: its label, its icon and the intent it sends.
 */
public final class ReplyAction {
    public final CharSequence title;
    public final Drawable icon;
    public final PendingIntent intent;

    public ReplyAction(CharSequence title, Drawable icon, PendingIntent intent) {
        this.title = title;
        this.icon = icon;
        this.intent = intent;
    }
}
