/*
 * Holds a notification's listener details as immutable fields and gives them value equality, so
 * two snapshots of the same notification can be compared to see whether anything shown changed.
 * Every field except the title takes part in equals and hashCode through plain equality. The title
 * is compared by its string form, and toString prints only a few fields for logs.
 */
package app.launcher;

import android.app.PendingIntent;

import java.util.List;
import java.util.Objects;

/**
 * The listener's details of one posted notification: what the ranking and the notification say
 * about it, compared by value so a changed re-post can be told from an unchanged one.
 */
public final class NotificationInfo {
    public final CharSequence title;
    public final String channelId;
    public final int priority;
    public final int color;
    public final PendingIntent contentIntent;
    public final List<CharSequence> replyChoices;
    public final List<CharSequence> extraLines;
    public final boolean isOngoing;
    public final boolean isSilent;
    public final boolean isPromoted;

    public NotificationInfo(CharSequence title, String channelId, int priority, int color, PendingIntent contentIntent,
            List<CharSequence> replyChoices, List<CharSequence> extraLines, boolean isOngoing, boolean isSilent,
            boolean isPromoted) {
        this.title = title;
        this.channelId = channelId;
        this.priority = priority;
        this.color = color;
        this.contentIntent = contentIntent;
        this.replyChoices = replyChoices;
        this.extraLines = extraLines;
        this.isOngoing = isOngoing;
        this.isSilent = isSilent;
        this.isPromoted = isPromoted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationInfo)) {
            return false;
        }
        NotificationInfo other = (NotificationInfo) obj;
        // The title is compared through String.valueOf, so two CharSequences with the same text
        // but different types or styling count as equal. replyChoices and extraLines use
        // List.equals, which depends on order and compares each element by its own equals, so
        // styled lines are not reduced to text.
        return priority == other.priority && color == other.color && isOngoing == other.isOngoing
                && isSilent == other.isSilent && isPromoted == other.isPromoted
                && Objects.equals(String.valueOf(title), String.valueOf(other.title))
                && Objects.equals(channelId, other.channelId) && Objects.equals(contentIntent, other.contentIntent)
                && Objects.equals(replyChoices, other.replyChoices) && Objects.equals(extraLines, other.extraLines);
    }

    @Override
    public int hashCode() {
        // Hashes the title's string form, as equals compares it, so equal instances always hash
        // alike.
        return Objects.hash(String.valueOf(title), channelId, priority, color, contentIntent, replyChoices, extraLines,
                isOngoing, isSilent, isPromoted);
    }

    @Override
    public String toString() {
        // Only title, channelId and priority are printed, so two instances with the same output
        // may still be unequal.
        return "NotificationInfo(title=" + title + ", channelId=" + channelId + ", priority=" + priority + ")";
    }
}
