package app.launcher

/**
 * The calendar dialog's weather result: a value that is either the weather (a DayForecast) or a
 * [Failure] that holds why there is none.
 */
object WeatherResult {
    /** A failed result is also a failed request's outcome (code -1), as ResultForwarder resumes its call with one. */
    class Failure(@JvmField val exception: Throwable) : Outcome.Result(-1)

    /** The error of a failed result, null for the weather itself. */
    @JvmStatic
    fun getError(result: Any?): Throwable? = (result as? Failure)?.exception
}
