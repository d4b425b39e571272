/*
 * Holds a scheduled event's title, subtitle, start and end dates, tags and named attributes. The
 * attribute map is wrapped read-only, but the tags list is stored as given.
 */
package app.launcher;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScheduledEvent {
    public final Date endDate;
    public final String subtitle;
    public final List<String> tags;
    public final String title;
    public final Map<String, TriValueProvider> attributes;
    public final Date startDate;

    public ScheduledEvent(String title, String subtitle, Date startDate, Date endDate, List tags, HashMap attributes) {
        this.title = title;
        this.subtitle = subtitle;
        this.startDate = startDate;
        this.endDate = endDate;
        this.tags = tags;
        // The wrapper is a view, so later changes to the HashMap that was passed in still show
        // through it.
        this.attributes = Collections.unmodifiableMap(attributes);
    }
}
