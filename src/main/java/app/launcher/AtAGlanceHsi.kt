package app.launcher

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.R
import kotlinx.coroutines.CoroutineScope

/**
 * The glance row at the top of the home page: the clock and the calendar line, [height] pixels
 * tall (-2 for wrap content). When [swapped], the clock has given its place to the widget stack.
 */
class AtAGlanceHsi(
    val showClock: Boolean,
    val showCalendar: Boolean,
    val swapped: Boolean,
    val height: Int,
    val homeScreen: HomeScreen,
    val scope: CoroutineScope,
    val calendar: AgendaController,
    val weather: WeatherController,
    val alarms: NextAlarmClockProvider,
    val clock: TimeTracker,
    val settings: SharedPreferences
) : ModelBase(HsiOrder.AT_A_GLANCE), SortableHsi {

    /** The layout kind: a swapped glance sorts and lays out differently from a full one. */
    val layoutKind: Int
        get() = if (swapped) 1 else 0

    override val viewType: Int
        get() = 11

    override val isFullWidth: Boolean
        get() = true

    override fun type(): Int = HsiOrder.AT_A_GLANCE

    override fun position(): Int = layoutKind

    override fun bind(holder: ListItemHolder) {
        val view = holder.itemView
        val params = view.layoutParams
        if (params != null && params.height != height) {
            params.height = if (height == -2) ViewGroup.LayoutParams.WRAP_CONTENT else height
            view.layoutParams = params
        }
        val clockView = view.findViewById<TextView>(R.id.glance_clock)
        if (clockView != null) {
            clockView.visibility = if (showClock) View.VISIBLE else View.GONE
            if (showClock) clockView.text = clock.computeText()
        }
        view.findViewById<View>(R.id.glance_calendar)?.visibility = if (showCalendar) View.VISIBLE else View.GONE
    }

    override fun isSameContent(other: ModelBase): Boolean =
        other is AtAGlanceHsi && super.isSameContent(other) && showClock == other.showClock &&
            showCalendar == other.showCalendar && swapped == other.swapped && height == other.height
}
