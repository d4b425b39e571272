package app.launcher

/**
 * What the calendar dialog shows: today's forecast from [weather] ([weatherResult]: a DayForecast,
 * or a WeatherResult.Failure) and the agenda's [events].
 */
class WeatherState(
    private val weather: WeatherLoader,
    @JvmField var events: List<EventHolder>,
) {
    @JvmField
    var weatherResult: Any? = null

    init {
        applyFontScale()
    }

    /** Reads the loader's weather again, from now on (before the dialog rebuilds its tiles). */
    fun applyFontScale() {
        weatherResult = weather.weatherState.fold(
            { it.getDayForecast(System.currentTimeMillis()) },
            { WeatherResult.Failure(it) },
        )
    }
}
