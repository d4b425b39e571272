/*
 * Reads the cached weather file into a Result, and never throws for a missing, expired or
 * unparsable file. The file's last-modified time becomes the data's creation timestamp. Decoding
 * uses the loader's JSON parser, and the loader's settings supply the isSelected flag.
 */
package app.launcher

import dralalio.launcher.backend.model.common.WeatherForecast
import dralalio.launcher.weather.NoWeatherDataException
import kotlinx.serialization.SerializationException
import java.io.File

class CacheReader(private val loader: WeatherLoader) {
    suspend operator fun invoke(): Result<WeatherData> {
        val cache = File(loader.context.cacheDir, "weather2")
        return if (cache.exists()) {
            val timestamp = cache.lastModified()
            // The cache is valid for 12 hours
            if (System.currentTimeMillis() > timestamp + 43_200_000L) {
                // The expired file is removed, so the next read fails with "Cache file not found"
                // without checking its age.
                cache.delete()
                Result.failure(
                    NoWeatherDataException(
                        "Cache expired"
                    )
                )
            } else {
                val text = cache.bufferedReader(Charsets.UTF_8).use { it.readText() }
                try {
                    val response = loader.json.decodeFromString(
                        WeatherForecast.`$serializer`.INSTANCE,
                        text
                    )
                    Result.success(
                        WeatherData(
                            response,
                            timestamp,
                            loader.settings.isSelected()
                        )
                    )
                } catch (e: SerializationException) {
                    // Only decoding errors are wrapped; I/O errors from reading the file propagate
                    // to the caller.
                    Result.failure(NoWeatherDataException(cause = e))
                }
            }
        } else {
            Result.failure(
                NoWeatherDataException(
                    "Cache file not found"
                )
            )
        }
    }
}
