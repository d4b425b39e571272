package app.launcher

/**
 * Stand-in for the first-commit Helpers.java, which stays out of the build (it calls Firebase
 * Analytics' connector registrar): only its roundFloatToInt, which the calendar dialog calls. It
 * goes when Helpers.java joins.
 */
object Helpers {
    /** [value] rounded to the nearest int; NaN has none. */
    @JvmStatic
    fun roundFloatToInt(value: Float): Int {
        require(!value.isNaN()) { "Cannot round NaN value." }
        return Math.round(value)
    }
}
