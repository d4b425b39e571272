package app.launcher

import java.util.Calendar

/**
 * The launcher's clock text: the current time as shown on the home page, and the time and date
 * formats of the user's locale and 12/24-hour setting. Listeners are told of each time change.
 */
interface ClockTextSource {
    /** The current zone's offset from UTC, in milliseconds. */
    val zoneOffset: Int

    /** The clock text as of the last time change. */
    val currentText: CharSequence

    /** Put between a time and a date, or between two times. */
    val separator: CharSequence

    /** Switches between the live time and a fixed sample hour. */
    fun toggleHourFormat()

    fun addListener(listener: WallpaperAdapter)

    fun removeListener(listener: WallpaperAdapter)

    /** Re-reads the locale's time and date patterns. */
    suspend fun refresh()

    fun formatTime(timeInMillis: Long): CharSequence

    /** The time of [cal] without an AM/PM marker. */
    fun formatTime(cal: Calendar): CharSequence

    fun formatDate(cal: Calendar): CharSequence

    fun formatDate(timeInMillis: Long): CharSequence

    /** A day's title in the calendar dialog: its date. */
    fun format(timeInMillis: Long): CharSequence = formatDate(timeInMillis)

    /** Today's date. */
    fun formatCurrentDate(): CharSequence

    /** The clock text, as the glance reads it. */
    val clockText: CharSequence
        get() = currentText

    /** Today's date, as the glance reads it. */
    val dateText: CharSequence
        get() = formatCurrentDate()

    /** Told of each time change, with the current time in milliseconds. */
    interface WallpaperAdapter {
        fun zoneOffset(timeMillis: Long)
    }
}
