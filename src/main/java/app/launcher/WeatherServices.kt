package app.launcher

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import android.view.View
import dralalio.launcher.backend.model.common.WeatherForecast
import dralalio.launcher.weather.NoWeatherDataException
import dralalio.launcher.weather.location.ExpectedNoLocationException
import dralalio.launcher.weather.location.NoLocationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/*
 * WeatherLoader's collaborators, written from its calls: the settings it reads, the backend call,
 * the place lookup and the device location.
 */

/** The backend answers and the weather cache are read with this JSON (kotlinx's). */
typealias JsonParser = kotlinx.serialization.json.Json

/** The minute ticks (MinuteTicker) as the weather hears them. */
class AutoUpdatingClockTextSource(private val ticker: MinuteTicker) {
    interface InitialFetch : MinuteTicker.Observer

    fun addListener(listener: InitialFetch) = ticker.addObserver(listener)
}

/** A weather location: the saved one, or the device's. */
data class WeatherLocation(val latitude: Double, val longitude: Double) {
    constructor(location: Location) : this(location.latitude, location.longitude)
}

/** A location with its place name, as the settings keep it. */
class Place(val location: WeatherLocation, val name: String?)

/** The weather settings in the preferences. */
class WeatherSettings(private val preferences: SharedPreferences) {
    fun isEnabled(): Boolean = preferences.getBoolean(ENABLED, false)

    fun location(): WeatherLocation? {
        if (!preferences.contains(LAT) || !preferences.contains(LONG)) return null
        return WeatherLocation(preferences.getFloat(LAT, 0f).toDouble(), preferences.getFloat(LONG, 0f).toDouble())
    }

    fun locationTimestamp(): Long = preferences.getLong(TIMESTAMP, 0L)

    fun useDeviceLocation(): Boolean = preferences.getBoolean(DYNAMIC, false)

    /** The stored language, else the device's where the backend supports it, else English. */
    fun language(): String = preferences.getString(LANGUAGE, null)
        ?: Locale.getDefault().language.takeIf { it in WeatherLoader.WEATHER_API_SUPPORTED_LANGUAGES } ?: "en"

    /** Metric units: the stored choice, by default all but the United States'. */
    fun isSelected(): Boolean = preferences.getBoolean(METRIC, Locale.getDefault().country != "US")

    /** Keeps [place] as the weather location (its name, coordinates and time); [dynamic]: it follows the device. */
    fun setPlace(place: Place, dynamic: Boolean) {
        preferences.edit()
            .putString(NAME, place.name)
            .putFloat(LAT, place.location.latitude.toFloat())
            .putFloat(LONG, place.location.longitude.toFloat())
            .putLong(TIMESTAMP, System.currentTimeMillis())
            .putBoolean(DYNAMIC, dynamic)
            .putBoolean(ENABLED, true)
            .apply()
    }

    /** Keeps the place that the location dialogs found; [dynamic]: it follows the device. */
    fun saveLocation(place: LocationInfo, dynamic: Boolean) =
        setPlace(Place(WeatherLocation(place.latitude, place.longitude), place.name()), dynamic)

    /** No device location for two weeks: the saved one stays (nothing in the code shows a notice's form). */
    fun onLocationOutdated() {}

    companion object {
        const val ENABLED = "dralalio.launcher.key.WEATHER_ENABLED"
        const val NAME = "dralalio.launcher.key.WEATHER_LOCATION_NAME"
        const val LAT = "dralalio.launcher.key.WEATHER_LOCATION_LAT"
        const val LONG = "dralalio.launcher.key.WEATHER_LOCATION_LONG"
        const val TIMESTAMP = "dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP"
        const val DYNAMIC = "dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC"
        const val LANGUAGE = "dralalio.launcher.key.WEATHER_LANGUAGE"
        const val METRIC = "dralalio.launcher.key.USE_METRIC_UNITS"
    }
}

/** The home page's cards that a provider (WeatherLoader) offers; [ENTER_LOCATION] asks for a weather location. */
enum class HomeCard { ENTER_LOCATION }

interface CardProvider {
    fun isCardVisible(identifier: HomeCard): Boolean
    fun createLocationCard(identifier: HomeCard, parent: Card.Params): Card
}

/** A home page card: its text, icon and tap action, made for [Params.host]. */
class Card(val params: Card.Params, val text: Int, val icon: Int, val onClick: (Card, View) -> Unit) {
    class Params(val host: Context)

    companion object {
        fun show(host: Context, params: Params, text: Int, icon: Int, onClick: (Card, View) -> Unit) =
            Card(params, text, icon, onClick)
    }
}

/** Told when a provider's card may have come or gone; the home page has no card list for it yet. */
fun interface CardNotifier {
    fun refresh(identifier: HomeCard, provider: CardProvider)
}

/** Asks the user for a weather location. */
fun interface LocationPrompt {
    fun show()
}

class LocationStatus(private val context: Context) {
    fun isLocationEnabled(): Boolean =
        (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.isLocationEnabled == true
}

object LocationSupport {
    fun isAvailable(context: Context): Boolean = context.getSystemService(Context.LOCATION_SERVICE) != null
}

/** The device's location service (the platform's LocationManager). */
class DeviceLocationClient(context: Context) {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
}

/** Reads the device location through [DeviceLocationClient]. */
class LocationProvider(private val context: Context) {
    fun hasPermission(): Boolean =
        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The device's location now (the location dialog's automatic choice); none without a permission. */
    suspend fun requestLocation(activity: java.lang.ref.WeakReference<dralalio.launcher.ui.BaseLauncherActivity>): Location {
        if (!hasPermission()) throw NoLocationException(1, "no location permission", null)
        return currentLocation(DeviceLocationClient(context), false)
    }

    /** The device's last known location. */
    fun getLastLocation(): Location {
        if (!hasPermission()) throw NoLocationException(1, "no location permission", null)
        return lastLocation(DeviceLocationClient(context))
    }

    /** [update]'s location with its address (the platform's geocoder; none when it finds nothing). */
    fun resolveAddress(update: LocationUpdate): LocationInfo {
        val location = update.location
        val address = try {
            if (Geocoder.isPresent()) Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() else null
        } catch (e: IOException) {
            null
        }
        return LocationInfo(location.latitude, location.longitude, address)
    }

    /** The newest last known fix of the enabled providers. */
    fun lastLocation(client: DeviceLocationClient): Location =
        client.manager.getProviders(true).mapNotNull { client.manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: throw ExpectedNoLocationException(1, null, NullPointerException("location null"))

    /** A fresh fix (30 seconds at most); [useBackgroundLocation] allows the passive provider's. */
    suspend fun currentLocation(client: DeviceLocationClient, useBackgroundLocation: Boolean): Location {
        val provider = if (useBackgroundLocation) LocationManager.PASSIVE_PROVIDER else LocationManager.FUSED_PROVIDER
        return withTimeoutOrNull(30_000) {
            suspendCancellableCoroutine<Location> { cont ->
                val signal = CancellationSignal()
                client.manager.getCurrentLocation(provider, signal, context.mainExecutor) { location ->
                    if (location == null) cont.resumeWithException(ExpectedNoLocationException(1, null, null))
                    else cont.resume(location)
                }
                cont.invokeOnCancellation { signal.cancel() }
            }
        } ?: throw NoLocationException(2, "Timeout", null)
    }
}

/** The place name of a location (the platform's geocoder; none when it finds nothing). */
class PlaceService(private val context: Context) {
    fun findPlace(location: WeatherLocation): Place {
        val address = try {
            Geocoder(context, Locale.getDefault()).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }
        return Place(location, address?.locality ?: address?.getAddressLine(0))
    }
}

/**
 * The weather backend: GET `weather?lat=&lon=&lang=` below the backend's address (BACKEND_URL setting)
 * answers a WeatherForecast. The answer is kept as the weather cache (CacheReader reads it back).
 */
class WeatherService(private val context: Context, private val json: JsonParser, private val settings: WeatherSettings) {
    private val client = OkHttpClient()

    fun download(location: WeatherLocation, language: String): WeatherData {
        val url = requestUrl { addPathSegment("weather") }.newBuilder()
            .addQueryParameter("lat", location.latitude.toString())
            .addQueryParameter("lon", location.longitude.toString())
            .addQueryParameter("lang", language)
            .build()
        val text = try {
            client.newCall(apiRequest { url(url) }.build()).execute().use { response ->
                if (!response.isSuccessful) throw NoWeatherDataException("Weather backend answered ${response.code}")
                response.body!!.string()
            }
        } catch (e: IOException) {
            throw NoWeatherDataException("Weather backend unreachable", dralalio.launcher.util.ServerUnreachableException(e))
        }
        val forecast = try {
            json.decodeFromString(WeatherForecast.`$serializer`.INSTANCE, text)
        } catch (e: kotlinx.serialization.SerializationException) {
            throw NoWeatherDataException(cause = e)
        }
        File(context.cacheDir, "weather2").writeText(text)
        return WeatherData(forecast, System.currentTimeMillis(), settings.isSelected())
    }
}
