package app.launcher

/**
 * Time of the last licence check that was recorded. No licence check runs and records here, so
 * there is none: [lastCheck] reports 0 (never checked).
 */
class LicenseCache {
    /** Epoch milliseconds of the last recorded licence check, or 0 when none was recorded. */
    fun lastCheck(): Long = 0L
}
