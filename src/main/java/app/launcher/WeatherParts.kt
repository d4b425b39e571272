package app.launcher

import android.text.format.DateFormat
import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint
import dralalio.launcher.backend.model.common.MinutelyWeatherDataPoint
import dralalio.launcher.backend.model.common.WeatherCondition
import java.util.Date
import java.util.Locale

/*
 * The small types that WeatherData and WeatherIcons compute with, written from their callers.
 */

object MutableListUtils {
    @JvmStatic fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}

object EmptyCollections {
    @JvmField val EMPTY_LIST: List<Nothing> = emptyList()
}

object Interpolation {
    /** The value [fraction] of the way from [from] to [to], counted from [base] (the start value). */
    @JvmStatic fun lerp(to: Float, from: Float, fraction: Float, base: Float): Float = base + (to - from) * fraction
}

/** The points [before] and [after] a time (either may be missing). */
class FlagPair<A, B>(@JvmField val before: A?, @JvmField val after: B?)

/** Orders minutely points by time, as HourlyTimeComparator does the hourly ones. */
class MinutelyTimeComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int =
        (a as MinutelyWeatherDataPoint).timeMillis.compareTo((b as MinutelyWeatherDataPoint).timeMillis)
}

/** A raining or dry stretch of the minutely data; [intensity] is its highest precipitation (0 when dry). */
class PrecipWindow(@JvmField val startTime: Long, @JvmField val endTime: Long, @JvmField val intensity: Float) {
    @JvmField val isPrecipitation: Boolean? = intensity > 0.1f
}

/** A stretch of the next hours as the calendar dialog's hourly strip reads it (ForecastWindow's fields). */
open class NowcastDataPoint(
    @JvmField val time: Long,
    @JvmField val endTime: Long,
    @JvmField val temperature: Float,
    @JvmField val precipitation: Float,
    @JvmField val precipitating: Boolean,
    @JvmField val icon: Int,
)

/** A stretch of the forecast with one icon and temperature. */
class ForecastWindow(
    @JvmField val iconRes: Int,
    temperature: Float,
    @JvmField val precipitationProbability: Float,
    @JvmField val isPrecipitation: Boolean,
    @JvmField val startTime: Long,
    endTime: Long,
) : NowcastDataPoint(startTime, endTime, temperature, precipitationProbability, isPrecipitation, iconRes)

/** The forecast from [time] to [endTime]: its precipitation windows, the hourly and the daily points. */
class DayForecast(
    @JvmField val time: Long,
    @JvmField val endTime: Long,
    @JvmField val precipitation: List<ForecastWindow>,
    @JvmField val hourly: List<HourlyWeatherDataPoint>,
    @JvmField val daily: List<dralalio.launcher.backend.model.common.DailyWeatherDataPoint>,
) {
    // The same under the names the calendar dialog reads.
    @JvmField val nowMillis: Long = time
    @JvmField val lastDayTime: Long = endTime
    @JvmField val nowcastPoints: List<NowcastDataPoint> = precipitation
    @JvmField val hourlyPoints: List<HourlyWeatherDataPoint> = hourly
    @JvmField val dailyPoints: List<dralalio.launcher.backend.model.common.DailyWeatherDataPoint> = daily
}

/** WeatherIcons' categories (1 dry, 2 rain, 3 snow, 4 sleet, 5 thunderstorm) as WeatherData's icon index. */
object ConditionCategory {
    @JvmStatic fun toIconIndex(category: Int): Int = category - 1
}

open class LongInterval(@JvmField val first: Long, @JvmField val last: Long)

class ClosedLongInterval(first: Long, last: Long) : LongInterval(first, last)

/** A range of the backend's condition codes, both ends included. */
class WeatherCodeRange(@JvmField val min: Int, @JvmField val max: Int)

object IconTypes {
    /** 'd' or 'n': the day or night mark that ends a condition's icon name ("01d"). */
    @JvmStatic fun getDayOrNight(icon: String?): Char = icon?.lastOrNull() ?: ' '

    /** The first letter or digit of [text] (a letter icon's), or null when it has none. */
    @JvmStatic fun firstCharacter(text: String?): Char? = text?.firstOrNull { it.isLetterOrDigit() }
}

/** The hourly strip's time label of a point ([time] in seconds). */
object WeatherLabels {
    @JvmStatic fun format(time: Long): String =
        DateFormat.getTimeFormat(org.koin.java.KoinJavaComponent.get<android.content.Context>(android.content.Context::class.java))
            .format(Date(time * 1000L))
}

/** A condition's description as shown (its first letter in capitals). */
object WeatherFormatter {
    @JvmStatic fun format(condition: WeatherCondition?): String =
        condition?.description.orEmpty().replaceFirstChar { it.titlecase(Locale.getDefault()) }
}
