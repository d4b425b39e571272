/*
 * Reads an expanded notification once, at construction, into final fields that are never changed
 * afterwards. The notification's style template decides where the title, body and large icon come
 * from. The small icon is tinted with the entry's contrast color. For MessagingStyle, readMessages
 * builds the conversation list, and readReplyInput picks the reply input. The caller's reply
 * actions are copied into a list this object owns, and getCategory wraps the source entry for
 * navigation.
 */
package app.launcher;

import android.app.Notification;
import android.app.Person;
import android.app.RemoteInput;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * What an expanded notification shows, read once from the notification: title, body, icons,
 * conversation messages, action chips and the reply input with its canned answers. time is when
 * it was read.
 */
public final class RecordDigest implements GroupSummary {
    /**
     * Wall-clock milliseconds taken when the constructor runs, not the notification's post time.
     */
    public final long time;
    public final CharSequence title;
    public final CharSequence body;
    public final CharSequence description;
    public final Drawable smallIcon;
    public final Drawable largeIcon;
    public final List<MessageItem> messages;
    public final ArrayList<ReplyAction> replies;
    public final NotificationFilter filter;
    /** The notification this digest was made from. */
    public final NotificationEntry entry;

    public RecordDigest(NotificationEntry entry, Notification notification, Bundle extras, String template,
            Context context, NotificationInfo info, Collection<ReplyAction> actions) {
        this.time = System.currentTimeMillis();
        this.entry = entry;
        // Templates are matched by the style's class name. MessagingStyle changes the title order,
        // keeps the body empty and turns on message reading.
        boolean messaging = "android.app.Notification$MessagingStyle".equals(template);

        // Title fallback order: conversation title (messaging only), then big title, then title,
        // then info.title. For example, a MessagingStyle notification with no conversation title
        // but a big title shows the big title.
        CharSequence title = messaging ? extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE) : null;
        if (title == null) {
            title = extras.getCharSequence(Notification.EXTRA_TITLE_BIG);
        }
        if (title == null) {
            title = extras.getCharSequence(Notification.EXTRA_TITLE);
        }
        if (title == null) {
            title = info.title;
        }
        this.title = title;
        // description always holds the same text as title.
        this.description = title;

        CharSequence body = null;
        if ("android.app.Notification$BigTextStyle".equals(template)) {
            body = extras.getCharSequence(Notification.EXTRA_BIG_TEXT);
        } else if ("android.app.Notification$InboxStyle".equals(template)) {
            CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            if (lines != null) {
                // Inbox lines are joined with newlines, so ["a", "b"] becomes "a\nb".
                body = String.join("\n", lines);
            }
        }
        // A messaging notification never falls back to EXTRA_TEXT, so its body stays empty and its
        // text is shown through messages.
        if (body == null && !messaging) {
            body = extras.getCharSequence(Notification.EXTRA_TEXT);
        }
        // body is never null; it is "" when no text was found.
        this.body = body != null ? body : "";

        Icon small = notification.getSmallIcon();
        Drawable smallIcon = small != null ? small.loadDrawable(context) : null;
        if (smallIcon != null) {
            // mutate() stops the tint from reaching other drawables that share this one's constant
            // state.
            smallIcon = smallIcon.mutate();
            smallIcon.setTint(entry.getContrastColor());
        }
        this.smallIcon = smallIcon;

        Drawable largeIcon = null;
        // For BigPictureStyle, the picture wins over the large icon, but only when the extra
        // really is a Bitmap.
        if ("android.app.Notification$BigPictureStyle".equals(template)) {
            Parcelable picture = extras.getParcelable(Notification.EXTRA_PICTURE);
            if (picture instanceof Bitmap) {
                largeIcon = new BitmapDrawable(context.getResources(), (Bitmap) picture);
            }
        }
        if (largeIcon == null) {
            Icon large = notification.getLargeIcon();
            if (large != null) {
                largeIcon = large.loadDrawable(context);
            }
        }
        this.largeIcon = largeIcon;

        this.messages = messaging ? readMessages(extras, context) : Collections.<MessageItem>emptyList();
        // The reply actions are copied, and null gives an empty list, so replies is never null.
        this.replies = actions != null ? new ArrayList<>(actions) : new ArrayList<ReplyAction>();
        // filter is null when no action takes a remote input.
        this.filter = readReplyInput(notification);
    }

    /** The messages of a MessagingStyle notification, oldest first. */
    private static List<MessageItem> readMessages(Bundle extras, Context context) {
        Parcelable[] bundles = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        if (bundles == null) {
            return Collections.emptyList();
        }
        ArrayList<MessageItem> list = new ArrayList<>(bundles.length);
        for (Parcelable parcelable : bundles) {
            // Entries that are not Bundles are skipped, so the list can be shorter than the array.
            if (!(parcelable instanceof Bundle)) {
                continue;
            }
            Bundle bundle = (Bundle) parcelable;
            CharSequence sender = bundle.getCharSequence("sender");
            Drawable icon = null;
            // Person exists from API 28. It supplies the name only when "sender" is missing, and
            // it supplies the picture.
            if (Build.VERSION.SDK_INT >= 28) {
                Parcelable person = bundle.getParcelable("sender_person");
                if (person instanceof Person) {
                    if (sender == null) {
                        sender = ((Person) person).getName();
                    }
                    Icon personIcon = ((Person) person).getIcon();
                    if (personIcon != null) {
                        icon = personIcon.loadDrawable(context);
                    }
                }
            }
            list.add(new MessageItem(icon, sender, bundle.getCharSequence("text")));
        }
        return list;
    }

    /** The reply input of the first action that takes one, with its canned answers if any. */
    private static NotificationFilter readReplyInput(Notification notification) {
        if (notification.actions == null) {
            return null;
        }
        for (Notification.Action action : notification.actions) {
            RemoteInput[] inputs = action.getRemoteInputs();
            if (inputs == null) {
                continue;
            }
            for (RemoteInput input : inputs) {
                CharSequence[] choices = input.getChoices();
                // This returns on the first input of the first action that has any inputs. When
                // there are no choices, null is passed on rather than an empty list.
                return new NotificationFilter(input.getResultKey(), choices != null ? Arrays.asList(choices) : null);
            }
        }
        return null;
    }

    /** One message of a conversation: the sender's picture and name, and the text. */
    /** The dialog's navigation target for this notification, or null without one. */
    public NotificationFilterI getCategory() {
        // Returns null when the digest has no entry.
        return entry != null ? new NotificationFilterI(entry) : null;
    }

    public static final class MessageItem {
        public final Drawable icon;
        public final CharSequence sender;
        public final CharSequence text;

        public MessageItem(Drawable icon, CharSequence sender, CharSequence text) {
            this.icon = icon;
            this.sender = sender;
            this.text = text;
        }
    }
}
