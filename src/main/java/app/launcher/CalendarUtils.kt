package app.launcher

import java.util.Calendar

/** Sets the calendar to the start of its day. */
fun Calendar.truncateToDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** The day's class from today's view: 0 today, 1 tomorrow, 2 any other day. */
fun classifyDay(calendar: Calendar): Int {
    val today = Calendar.getInstance().apply { truncateToDay() }
    val day = (calendar.clone() as Calendar).apply { truncateToDay() }
    if (day == today) return 0
    today.add(Calendar.DAY_OF_YEAR, 1)
    return if (day == today) 1 else 2
}

/** The app's image loader (Coil's shared one), as the wallpaper views load their images. */
fun imageLoader(context: android.content.Context): ImageContext = ImageContext(coil.Coil.imageLoader(context))

/** The colour [fraction] of the way from [from] to [to] (LookupTable's interpolation). */
fun blendColors(fraction: Float, from: Int, to: Int): Int = androidx.core.graphics.ColorUtils.blendARGB(from, to, fraction)
