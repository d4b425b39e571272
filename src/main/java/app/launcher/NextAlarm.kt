package app.launcher

import android.content.Context
import dralalio.launcher.R

/**
 * The alarm row of the glance (ClockWidgetItem): [rule] says which alarm is next ("Alarm 7:00"),
 * [format] how far off it is (" • in 8 hours", from [label], whose text next changes at
 * label.nextUpdate). Rows of the same [triggerTime] are equal.
 */
class NextAlarm(context: Context, clock: ClockTextSource, @JvmField val triggerTime: Long) {
    @JvmField
    val rule = Rule(context.getString(R.string.glance_next_alarm, clock.formatTime(triggerTime)))

    @JvmField
    val label = TimeDisplay(context, triggerTime, false, true)

    fun format(now: Long): CharSequence = " \u2022 " + label.text

    override fun equals(other: Any?): Boolean = other is NextAlarm && other.triggerTime == triggerTime

    override fun hashCode(): Int = triggerTime.hashCode()

    /** The row's first text. */
    class Rule(@JvmField val text: String)
}
