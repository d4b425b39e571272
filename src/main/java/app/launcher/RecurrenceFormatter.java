/*
 * Builds the time suffix shown after a calendar event's title, taking the first event of a list as
 * the rule. The constructor precomputes a TimeDisplay label from that event and counts the other
 * events. format then picks the start time, a start–end range, an "until" phrase or the label, and
 * appends " +N" for the other events. equals and hashCode cover eventStart, the rule, the label
 * and the count, but not the context or the formatter.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public final class RecurrenceFormatter {
    public final Context context;
    public final AlarmScheduler2 dateFormatter;
    public final long eventStart;
    public final CalendarEvent rule;
    public final TimeDisplay label;
    public final int extraCount;

    public RecurrenceFormatter(Context context, AlarmScheduler2 formatter, List<? extends CalendarEvent> list, long eventStart) {
        this.context = context;
        this.dateFormatter = formatter;
        this.eventStart = eventStart;
        this.rule = CollectionsKt.first(list);
        // The label is fixed when the object is built, so later changes to the event do not change
        // it.
        this.label = new TimeDisplay(context, rule.startMillis, rule.allDay, true);
        // Everything after the first event is summarised as a count. For example, a list of 3
        // events gives extraCount 2, and format ends with " +2".
        this.extraCount = list.size() - 1;
        if (!!((Collection) list).isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    /**
     * Every result begins with a bullet between spaces. For all-day events, and for times at or
     * before the start, the precomputed label is used.
     */
    public final String format(long time) {
        StringBuilder builder = new StringBuilder(" \u2022 ");
        CalendarEvent rule = this.rule;
        boolean allDay = rule.allDay;
        TimeDisplay label = this.label;
        if (!allDay) {
            long startMillis = rule.startMillis;
            // Only a time after the start switches to the clock-based text. This means the label
            // is shown before the event begins.
            if (time > startMillis) {
                long endMillis = rule.endMillis;
                int repeatCount = rule.repeatCount;
                AlarmScheduler2 formatter = this.dateFormatter;
                // Non-repeating events get start, separator and end. Repeating ones depend on how
                // the current day is classified.
                if (repeatCount != 0) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(time);
                    // The day containing time is classified and compared with the rule's startType
                    // and endType. On the start day this shows the start time. On the end day it
                    // shows "until" with the end time. On other days it shows the label.
                    int dayType = CalendarUtilsKt.classifyDay(instance);
                    if (dayType == rule.startType) {
                        builder.append(formatter.format(startMillis));
                    } else if (dayType == rule.endType) {
                        Object[] formatArgs = {formatter.format(endMillis)};
                        builder.append(this.context.getString(R.string.calendar_event_until, formatArgs));
                    } else {
                        builder.append(label.getText());
                    }
                } else {
                    builder.append(formatter.format(startMillis));
                    builder.append(formatter.separator());
                    builder.append(formatter.format(endMillis));
                }
            } else {
                builder.append(label.getText());
            }
        } else {
            builder.append(label.getText());
        }
        int extra = this.extraCount;
        if (extra > 0) {
            builder.append(" +");
            builder.append(extra);
        }
        return builder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecurrenceFormatter)) {
            return false;
        }
        RecurrenceFormatter other = (RecurrenceFormatter) o;
        long otherStart = other.eventStart;
        if (this.eventStart != otherStart) {
            return false;
        }
        if (!Equality.areEqual(this.rule, other.rule)) {
            return false;
        }
        if (!Equality.areEqual(this.label, other.label)) {
            return false;
        }
        return this.extraCount == other.extraCount;
    }

    @Override
    public final int hashCode() {
        long start = this.eventStart;
        // This is (rule hash + folded eventStart × 31) × 31. The 64-bit start is folded to an int
        // by XORing its high and low halves.
        int hash = (this.rule.hashCode() + (int) (start ^ start >>> 32) * 31) * 31;
        return (this.label.hashCode() + hash) * 31 + this.extraCount;
    }
}
