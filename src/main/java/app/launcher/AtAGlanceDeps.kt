package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/** What the home page's glance row (clock, calendar, weather, next alarm) needs. */
class AtAGlanceDeps(
    val scope: CoroutineScope,
    val calendar: AgendaController,
    val weather: WeatherController,
    val alarms: NextAlarmClockProvider,
    val clock: TimeTracker,
    val settings: SharedPreferences
)
