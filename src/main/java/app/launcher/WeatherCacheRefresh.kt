package app.launcher

import dralalio.launcher.util.ServerUnreachableException
import dralalio.launcher.weather.NoWeatherDataException

/**
 * Fetches the weather, retrying while the server is unreachable, stores the result and
 * schedules the next update an hour later. A failure only replaces the stored data when
 * there is none or it is more than 12 hours old.
 */
class WeatherCacheRefresh(private val cache: WeatherLoader) {
    suspend operator fun invoke() {
        val result = (
            retryIf(6, 16_000, { e ->
                if (e is NoWeatherDataException) {
                    // Only an unreachable server is retried, after waiting for the time provider.
                    // Other weather errors stop the retries, and any other exception is rethrown.
                    if (e.cause is ServerUnreachableException) {
                        cache.timeProvider.awaitAvailable()
                        true
                    } else {
                        false
                    }
                } else {
                    throw e
                }
            }) {
                cache.fetchWeather()
            }
            )
        val now = System.currentTimeMillis()
        if (result !is WeatherResult.Failure) {
            cache.weatherState = result
            // A success moves the next update an hour ahead only when the scheduled time has
            // already passed. An earlier scheduled time is kept.
            if (now > cache.nextUpdateTime) {
                cache.nextUpdateTime = now + 3600_000
            }
        } else {
            val state = cache.weatherState
            val data = (if (state !is WeatherResult.Failure) state else null) as WeatherData?
            if (data == null || now > data.createdTimestamp + 12 * 3600_000L) {
                cache.weatherState = result
            }
            cache.nextUpdateTime = now + 3600_000
        }
    }
}
