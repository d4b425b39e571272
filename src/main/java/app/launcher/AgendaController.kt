package app.launcher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.BatteryManager
import java.text.NumberFormat

/**
 * The agenda line of the home page's glance (ClockWidgetItem): its [state] is the next alarm clock
 * ([alarms]), the weather's next change ([weather]: WeatherLoader's snapshot, while weather is on and pro
 * is active, as calendar and weather are pro's benefits) and the
 * battery, read when the glance binds. The battery comes from the
 * system's battery broadcast and shows when the home widget options turn it on
 * (SHOW_BATTERY) and pro is active ([tracker]), as the options sheet has it. The line is [isActive]
 * while the date shows on it (SHOW_CALENDAR): a tap then opens the calendar, otherwise [openAgenda].
 * Its [listeners] hear of each change.
 */
class AgendaController(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val alarms: NextAlarmClockProvider,
    private val clock: ClockTextSource,
    private val tracker: AnalyticsTracker,
) : SharedPreferences.OnSharedPreferenceChangeListener, ReminderCallback {
    val listeners: MutableList<Listener> = java.util.concurrent.CopyOnWriteArrayList()

    @JvmField
    var isActive: Boolean = preferences.getBoolean(SHOW_CALENDAR, true)

    /** The last battery broadcast (sticky, so the current one arrives at registration). */
    private var battery: Intent? = null

    private var alarmRow: NextAlarm? = null

    /** The calendar's coming events (set by the factory); their row takes the alarm's place. */
    @JvmField
    var reminders: CalendarReminderReceiver? = null

    /** The weather (set by the factory); each change of its forecast or snapshot redraws the glance. */
    @JvmField
    var weather: WeatherLoader? = null

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
        battery = context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                battery = intent
            }
        }, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    /** What the agenda line shows now; equal states show the same. */
    val state: State
        get() = State(reminders?.pendingReminder ?: nextAlarm(), weather?.takeIf { it.settings.isEnabled() && tracker.isEnabled() }?.weatherSnapshot, batteryTag())

    /** The row of the next alarm clock, kept while its time stays the same; none when no alarm is set. */
    private fun nextAlarm(): NextAlarm? {
        val time = alarms.nextAlarmClock
        if (time == 0L) return null
        val row = alarmRow
        if (row != null && row.triggerTime == time) return row
        return NextAlarm(context, clock, time).also { alarmRow = it }
    }

    private fun batteryTag(): EventTag? {
        val intent = battery ?: return null
        if (!preferences.getBoolean(SHOW_BATTERY, false) || !tracker.isEnabled()) return null
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (level < 0 || scale <= 0) return null
        val charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        return EventTag(NumberFormat.getPercentInstance().format(level.toDouble() / scale), charging)
    }

    /** Opens the calendar's at-a-glance events dialog, as the options sheet's calendar item does. */
    fun openAgenda() {
        org.koin.java.KoinJavaComponent.get<CalendarAgendaLoader>(CalendarAgendaLoader::class.java).showAtAGlanceDialog()
    }

    override fun launch() = openAgenda()

    /** The calendar's events changed: the glance redraws (the event's kind is not read). */
    override fun onRemindersChanged() {
        for (listener in listeners) listener.onAgendaChanged(AgendaEvent(0))
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == SHOW_CALENDAR) isActive = preferences.getBoolean(SHOW_CALENDAR, true)
    }

    /** The agenda line's rows: the next alarm, the weather's next change and the battery. */
    data class State(
        @JvmField val nextAlarm: NextAlarm?,
        @JvmField val nextChange: NextChange?,
        @JvmField val nextEvent: EventTag?
    )

    interface Listener {
        fun onAgendaChanged(event: AgendaEvent)
    }

    private companion object {
        const val SHOW_CALENDAR = "dralalio.launcher.key.SHOW_CALENDAR"
        const val SHOW_BATTERY = "dralalio.launcher.key.SHOW_BATTERY"
    }
}
