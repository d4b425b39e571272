package app.launcher;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.graphics.drawable.Drawable;

/**
 * One action of a notification shown as a chip: its label, its icon and the intent it sends; the
 * notification's action holds the reply inputs.
 */
public final class ReplyAction {
    public final CharSequence title;
    public final Drawable icon;
    public final PendingIntent intent;
    public final Notification.Action action;

    public ReplyAction(CharSequence title, Drawable icon, PendingIntent intent) {
        this(new Notification.Action.Builder(null, title, intent).build(), icon);
    }

    public ReplyAction(Notification.Action action, Drawable icon) {
        this.title = action.title;
        this.icon = icon;
        this.intent = action.actionIntent;
        this.action = action;
    }

    /** The input that takes the reply's text, or null when the action takes none. */
    public RemoteInput getReplyKey() {
        RemoteInput[] inputs = action.getRemoteInputs();
        return inputs != null && inputs.length > 0 ? inputs[0] : null;
    }

    public PendingIntent getPendingIntent() {
        return intent;
    }
}
