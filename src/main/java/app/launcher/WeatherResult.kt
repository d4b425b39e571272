package app.launcher

/**
 * The calendar dialog's weather result: a value that is either the weather (a DayForecast) or a
 * [Failure] that holds why there is none.
 */
object WeatherResult {
    class Failure(@JvmField val exception: Throwable)

    /** The error of a failed result, null for the weather itself. */
    @JvmStatic
    fun getError(result: Any?): Throwable? = (result as? Failure)?.exception
}
