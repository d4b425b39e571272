/*
 * Deletes the cached weather file and returns whether it was removed.
 */
package app.launcher

import java.io.File

class CacheDeleter(private val loader: WeatherLoader) {
    suspend operator fun invoke(): Boolean {
        return File(loader.context.cacheDir, "weather2").delete()
    }
}
