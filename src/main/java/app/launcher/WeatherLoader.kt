/*
 * Holds the launcher's current weather result. It starts from the cache file and refreshes by
 * downloading forecasts for the saved location or a newer device location. Clock ticks go through
 * refreshIfNeeded, and some preference changes go through clearCache; both can launch a download
 * job whose result goes to setWeatherState. setWeatherState updates weatherState, the next update
 * time and the next-change snapshot, then notifies both listeners. The class also supplies the
 * enter-location card, which is shown while weather is enabled and no location is saved.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.PowerManager
import android.view.View
import dralalio.launcher.R
import dralalio.launcher.weather.NoWeatherDataException
import dralalio.launcher.weather.location.NoLocationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherLoader(
    val context: Context,
    val scope: CoroutineScope,
    val preferences: SharedPreferences,
    val clockSource: AutoUpdatingClockTextSource,
    val settings: WeatherSettings,
    val notifier: CardNotifier,
    val locationPrompt: LocationPrompt,
    val locationStatus: LocationStatus,
    val json: JsonParser,
    val weatherService: WeatherService,
    val placeService: PlaceService,
    val locationProvider: LocationProvider,
    val eventLogger: Analytics,
) : AutoUpdatingClockTextSource.InitialFetch,
    SharedPreferences.OnSharedPreferenceChangeListener,
    CardProvider, WeatherRepository {
    /**
     * Starts as a failure, so readers see no weather until the cache read or a download completes.
     */
    var weatherState: Result<WeatherData> = Result.failure(
        NoWeatherDataException("Weather not fetched yet")
    )
    var weatherSnapshot: NextChange? = null
    var listener: CacheListener? = null
    var weatherListener: WeatherChangeListener? = null
    /**
     * Location used for the last download; location preference changes are compared against it
     * before weather is discarded.
     */
    var locationCacheKey: WeatherLocation? = null

    var weatherJob: Job? = null
    var nextUpdateTime = 0L

    init {
        scope.launch {
            // The cache is applied before the listeners are registered, so tick and preference
            // callbacks start with the cached state. The final check then downloads if the cache
            // is missing or already due.
            setWeatherState(withContext(Dispatchers.IO) { CacheReader(this@WeatherLoader)() })
            clockSource.addListener(this@WeatherLoader)
            preferences.registerOnSharedPreferenceChangeListener(this@WeatherLoader)
            notifier.refresh(HomeCard.ENTER_LOCATION, this@WeatherLoader)
            refreshIfNeeded(false, System.currentTimeMillis())
        }
    }

    override fun refreshIfNeeded(force: Boolean, now: Long) {
        val cur = weatherSnapshot
        val weather = weatherState.getOrNull()
        // Once the snapshot's period has started, the snapshot is advanced and the listener's
        // cache is cleared, even when no download follows.
        if (cur != null && now > cur.currentStartTimestamp) {
            weatherSnapshot = weather?.findNextChange(now)
            listener?.clearCache()
        }

        // A forced refresh only goes through once the loaded weather is older than 15 minutes
        if (now < nextUpdateTime && (!force || !(weather != null && now > weather.createdTimestamp + 900_000L))) {
            return
        }

        // A running job is left alone, so repeated ticks do not start a second download.
        if (weatherJob?.isActive != true) {
            weatherJob?.cancel()
            weatherJob = scope.launch {
                // A failure result sets nextUpdateTime to now, so the next tick tries again.
                setWeatherState(runCatching { getWeather() })
            }
        }
    }

    suspend fun findNewLocation(savedLocation: WeatherLocation): Location? {
        val now = System.currentTimeMillis()
        // A stored timestamp in the future counts as no update at all.
        val lastUpdate = settings.locationTimestamp().takeIf { it < now } ?: 0L
        val age = now - lastUpdate
        // The device location is checked at most every two hours
        if (age < 7_200_000L) return null

        // Background location is passed as true only if the last update is under a day old.
        // minTime rejects any fix older than two hours.
        val location = findLocation(context, age < 86_400_000L, now - 7_200_000L)
        if (location == null) {
            // No new location for more than two weeks
            if (age > 1_209_600_000L && lastUpdate != 0L) {
                val powerManager =
                    context.getSystemService(Context.POWER_SERVICE) as PowerManager?
                if (powerManager?.isPowerSaveMode != true) {
                    settings.onLocationOutdated()
                }
            }
            return null
        }
        if (location.time < lastUpdate) return null

        val distance = FloatArray(1)
        Location.distanceBetween(
            savedLocation.latitude,
            savedLocation.longitude,
            location.latitude,
            location.longitude,
            distance
        )
        // Moves of less than 5 km keep the saved location
        if (distance[0] < 5000f) {
            // Refreshing only the timestamp restarts the two-hour throttle while keeping the saved
            // coordinates.
            val editor = preferences.edit()
            editor.putLong("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP", now)
            editor.apply()
            return null
        }
        return location
    }

    /**
     * Tries the last known fix first and requests a fresh one only outside power-save mode.
     * Missing permission, disabled location, no support, NoLocationException or a fix older than
     * minTime each yield null.
     */
    suspend fun findLocation(
        context: Context,
        useBackgroundLocation: Boolean,
        minTime: Long,
    ): Location? {
        val client: DeviceLocationClient = withContext(Dispatchers.IO) {
            if (!locationProvider.hasPermission()) return@withContext null
            if (!locationStatus.isLocationEnabled()) return@withContext null
            if (!withContext(Dispatchers.IO) { LocationSupport.isAvailable(context) }) return@withContext null
            DeviceLocationClient(context)
        } ?: return null

        val lastLocation = try {
            locationProvider.lastLocation(client).takeIf { it.time >= minTime }
        } catch (e: NoLocationException) {
            null
        }
        if (lastLocation != null) return lastLocation

        val powerManager =
            context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        if (powerManager?.isPowerSaveMode == true) return null

        return try {
            locationProvider.currentLocation(client, useBackgroundLocation).takeIf { it.time >= minTime }
        } catch (e: NoLocationException) {
            null
        }
    }

    /**
     * Throws when no location is saved; callers wrap it in runCatching. A place lookup and
     * setPlace happen only when a device location replaced the saved one.
     */
    suspend fun getWeather(): WeatherData {
        val savedLocation = settings.location() ?: throw NoWeatherDataException("location missing")
        val deviceLocation = if (settings.useDeviceLocation()) findNewLocation(savedLocation) else null
        val newLocation = deviceLocation?.let { WeatherLocation(it) }
        val location = newLocation ?: savedLocation
        val weatherLocale = settings.language()
        val weather = withContext(Dispatchers.IO) {
            weatherService.download(location, weatherLocale)
        }
        // Set before setPlace, so a location preference change matching this download does not
        // trigger clearCache.
        locationCacheKey = location
        if (newLocation == null) return weather

        val place = withContext(Dispatchers.IO) {
            placeService.findPlace(location)
        }
        settings.setPlace(place, true)
        return weather
    }

    /**
     * JvmName avoids a JVM signature clash with the setter generated for the weatherState
     * property.
     */
    @JvmName("applyWeatherState")
    fun setWeatherState(newState: Result<WeatherData>) {
        weatherState = newState
        val now = System.currentTimeMillis()
        val weather = newState.getOrNull()
        nextUpdateTime =
            if (weather != null) {
                val hoursWithRain = weather.forecast.minutely.count { it.precipitationIntensity >= 0.1f }
                // Example: 60 entries with 30 at or above 0.1 gives 0.5, so the next update is 15
                // minutes after creation; 3 rainy gives 0.05 and an hour. An empty list gives NaN,
                // which fails both comparisons and selects the hour.
                val hoursWithRainFraction = hoursWithRain / weather.forecast.minutely.size.toDouble()

                // Refresh every 15 minutes while rain comes and goes, else every hour
                weather.createdTimestamp + if (hoursWithRainFraction >= 0.1 && hoursWithRainFraction <= 0.9) {
                    900_000L
                } else {
                    3_600_000L
                }
            } else {
                // A failure makes the next check due immediately.
                now
            }

        // Listeners run only after all state is updated, so they read the new weather and
        // snapshot.
        weatherSnapshot = weather?.findNextChange(now)
        listener?.clearCache()
        weatherListener?.onWeatherChanged()
    }

    override fun onTick(now: Long) {
        refreshIfNeeded(now = now, force = false)
    }

    /**
     * Drops the in-memory weather at once, then deletes the file and starts a download. Unlike
     * refreshIfNeeded, it cancels any running job.
     */
    fun clearCache() {
        setWeatherState(
            Result.failure(
                NoWeatherDataException(
                    "Cache cleared"
                )
            )
        )
        scope.launch {
            withContext(Dispatchers.IO) {
                CacheDeleter(this@WeatherLoader)()
            }

            weatherJob?.cancel()
            weatherJob = scope.launch {
                setWeatherState(runCatching { getWeather() })
            }
        }
    }

    override fun isCardVisible(identifier: HomeCard): Boolean {
        // Any other identifier makes require throw IllegalArgumentException.
        require(
            identifier == HomeCard.ENTER_LOCATION
        )
        return settings.isEnabled()
                && settings.location() == null
    }

    override fun createLocationCard(identifier: HomeCard, parent: Card.Params): Card {
        require(
            identifier == HomeCard.ENTER_LOCATION
        )
        return Card.show(
            parent.host,
            parent,
            R.string.weather_enter_location,
            icon = R.drawable.ic_location_on_24dp
        ) { _: Card, _: View -> locationPrompt.show() }
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        // A null key ends handling, and keys not listed are ignored.
        when (key ?: return) {
            "dralalio.launcher.key.USE_METRIC_UNITS" -> {
                val weather = weatherState.getOrNull()
                if (weather != null) {
                    // Rebuilds WeatherData from the same forecast and timestamp with a fresh
                    // isSelected value, without downloading.
                    setWeatherState(
                        Result.success(
                            WeatherData(
                                weather.forecast,
                                weather.createdTimestamp,
                                settings.isSelected()
                            )
                        )
                    )
                }
            }
            "dralalio.launcher.key.WEATHER_LOCATION_LONG" -> {
                // When the location differs, weather is discarded and the enter-location card's
                // visibility is rechecked.
                if (settings.location() != locationCacheKey) {
                    clearCache()
                    notifier.refresh(HomeCard.ENTER_LOCATION, this)
                }
            }
            "dralalio.launcher.key.WEATHER_LANGUAGE" -> {
                // Removing the key also fires this callback, so contains limits the reset to a
                // language actually being set.
                if (preferences.contains("dralalio.launcher.key.WEATHER_LANGUAGE")) {
                    clearCache()
                }
            }
        }
    }

    interface WeatherChangeListener {
        fun onWeatherChanged()
    }

    /**
     * Called whenever setWeatherState runs or the snapshot advances; it is distinct from
     * WeatherLoader.clearCache, which discards the weather.
     */
    interface CacheListener {
        fun clearCache()
    }

    companion object {
        /**
         * JvmField exposes the array to Java callers as a static field.
         */
        @JvmField
        val WEATHER_API_SUPPORTED_LANGUAGES = arrayOf(
            "af", "al", "ar", "az", "bg", "ca", "cz", "da", "de", "el", "en",
            "es", "eu", "fa", "fi", "fr", "gl", "he", "hi", "hr", "hu", "id", "it", "ja", "kr", "la", "lt", "mk", "no",
            "nl", "pl", "pt", "pt_br", "ro", "ru", "se", "sk", "sl", "sp", "sr", "sv", "th", "tr", "ua", "uk", "vi",
            "zh_cn", "zh_tw", "zu"
        )
    }
}
