package dralalio.launcher.backend.model.common

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/*
 * The data points of the backend's WeatherForecast, as WeatherData and the glance read them. Times
 * are in seconds since the epoch (the backend's unit); timeMillis is the same time in milliseconds.
 * Temperatures are in degrees Celsius.
 */

/** WeatherCondition's own serializer, for the Kotlin models' lists. */
object WeatherConditionSerializer : KSerializer<WeatherCondition> by WeatherCondition.`$serializer`.INSTANCE

@Serializable
class CurrentWeatherDataPoint(
    @JvmField val time: Long,
    @JvmField val temperature: Float,
    @JvmField val apparentTemperature: Float,
    @JvmField val conditions: List<@Serializable(with = WeatherConditionSerializer::class) WeatherCondition> = emptyList(),
) {
    @Transient @JvmField val timeMillis: Long = time * 1000L
    @Transient @JvmField val condition: WeatherCondition? = conditions.firstOrNull()
}

@Serializable
class HourlyWeatherDataPoint(
    @JvmField val time: Long,
    @JvmField val temperature: Float,
    @JvmField val apparentTemperature: Float,
    @JvmField val precipitationProbability: Float = 0f,
    @JvmField val conditions: List<@Serializable(with = WeatherConditionSerializer::class) WeatherCondition> = emptyList(),
) {
    @Transient @JvmField val timeMillis: Long = time * 1000L

    fun getCondition(): WeatherCondition? = conditions.firstOrNull()

    /** [precipitationProbability] and [apparentTemperature] as the calendar dialog names them. */
    @Transient @JvmField val precipitation: Float = precipitationProbability

    fun getFeelsLike(): Float = apparentTemperature

    /** The condition that the hourly tile's description shows (HourlyWeatherItem2). */
    @Transient @JvmField val value: WeatherCondition? = conditions.firstOrNull()

    fun getImperialTemperature(): Float = temperature * 9f / 5f + 32f
}

@Serializable
class MinutelyWeatherDataPoint(
    @JvmField val time: Long,
    @JvmField val precipitationIntensity: Float,
) {
    @Transient @JvmField val timeMillis: Long = time * 1000L
}

@Serializable
class DailyWeatherDataPoint(
    @JvmField val time: Long,
    @JvmField val precipitation: Float = 0f,
    @JvmField val conditions: List<@Serializable(with = WeatherConditionSerializer::class) WeatherCondition> = emptyList(),
    @JvmField val temperatures: DailyTemperatures = DailyTemperatures(),
    @JvmField val apparentTemperatures: DailyTemperatures = temperatures,
    @JvmField val sunrise: Long = 0L,
    @JvmField val sunset: Long = 0L,
) {
    @Transient @JvmField val timeMillis: Long = time * 1000L

    /** The day's felt temperatures, as the calendar dialog reads them when real ones are not shown. */
    @Transient @JvmField val temperatureDelta: Lazy<DailyTemperatures> = lazyOf(apparentTemperatures)
}

/** A day's highest and lowest temperature. */
@Serializable
class DailyTemperatures(
    @JvmField val high: Float = 0f,
    @JvmField val low: Float = 0f,
)
