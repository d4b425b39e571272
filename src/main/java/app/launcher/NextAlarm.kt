package app.launcher

import android.content.Context
import dralalio.launcher.R

/**
 * The event row of the glance (ClockWidgetItem): the next alarm clock or the calendar's coming
 * events. [rule] says what is next ("Alarm 7:00", an event's title), [format] when (" • in 8
 * hours", from [label], whose text next changes at label.nextUpdate; for events
 * RecurrenceFormatter's text). [eventStart] is when the row next needs remaking. Rows of the same
 * [triggerTime] and events are equal.
 */
class NextAlarm private constructor(
    @JvmField val triggerTime: Long,
    @JvmField val rule: Rule,
    @JvmField val label: TimeDisplay,
    private val events: RecurrenceFormatter?,
) {
    constructor(context: Context, clock: ClockTextSource, triggerTime: Long) : this(
        triggerTime,
        Rule(context.getString(R.string.glance_next_alarm, clock.formatTime(triggerTime))),
        TimeDisplay(context, triggerTime, false, true),
        null
    )

    /** The row of [events], the first of which it names; [eventStart] is when it next changes. */
    constructor(context: Context, formatter: AlarmScheduler2, events: List<CalendarEvent>, eventStart: Long) :
        this(RecurrenceFormatter(context, formatter, events, eventStart))

    private constructor(events: RecurrenceFormatter) : this(events.eventStart, Rule(events.rule.title), events.label, events)

    val eventStart: Long
        get() = if (events == null) label.nextUpdate else triggerTime

    fun format(now: Long): CharSequence = events?.format(now) ?: (" \u2022 " + label.text)

    override fun equals(other: Any?): Boolean =
        other is NextAlarm && other.triggerTime == triggerTime && other.events == events

    override fun hashCode(): Int = triggerTime.hashCode()

    /** The row's first text. */
    class Rule(@JvmField val text: String)
}
