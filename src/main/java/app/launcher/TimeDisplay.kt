package app.launcher

import android.content.Context
import android.text.format.DateUtils
import kotlin.math.abs

/**
 * Text for a point in time relative to now ("5 min. ago", "in 2 hours", "Yesterday"). Each
 * [format] also sets [nextUpdate], the moment at which the text next changes, so holders can be
 * rebound only when due. With [allDay] the text counts whole days; with [longForm] units are not
 * abbreviated. [context] is not read: the system formatter uses the default locale.
 */
class TimeDisplay @JvmOverloads constructor(
    context: Context,
    @JvmField val time: Long,
    private val allDay: Boolean = false,
    private val longForm: Boolean = false
) {
    /** The calendar dialog's form: [defaultsMask] bit 8 leaves [longForm] at its default. */
    constructor(context: Context, time: Long, allDay: Boolean, defaultsMask: Int) : this(context, time, allDay)

    @JvmField
    var nextUpdate: Long = 0L

    val text: CharSequence
        get() = format()

    fun format(): CharSequence {
        val now = System.currentTimeMillis()
        val age = abs(now - time)
        val step = when {
            allDay || age >= DateUtils.DAY_IN_MILLIS -> DateUtils.DAY_IN_MILLIS
            age >= DateUtils.HOUR_IN_MILLIS -> DateUtils.HOUR_IN_MILLIS
            else -> DateUtils.MINUTE_IN_MILLIS
        }
        // The text stays the same until the distance to [time] crosses the next whole step.
        nextUpdate = now + (step - age % step)
        val flags = if (longForm) 0 else DateUtils.FORMAT_ABBREV_RELATIVE
        return DateUtils.getRelativeTimeSpanString(time, now, step, flags)
    }

    override fun toString(): String = format().toString()
}
