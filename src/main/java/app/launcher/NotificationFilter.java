package app.launcher;

import java.util.List;

/**
 * The reply input of a notification action: the key of the action it belongs to and the canned
 * answers offered with it (null when free text only).
 */
public final class NotificationFilter {
    public final String key;
    public final List<CharSequence> choices;

    public NotificationFilter(String key, List<CharSequence> choices) {
        this.key = key;
        this.choices = choices;
    }
}
