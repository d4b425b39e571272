package app.launcher

import android.content.SharedPreferences

/**
 * The weather location kept in preferences: its name, coordinates and the time it was last
 * updated. Secret command "clearlocation" clears it, so the next weather load finds no saved
 * location.
 */
class LocationCache(private val preferences: SharedPreferences) {
    fun clear() {
        preferences.edit()
            .remove("dralalio.launcher.key.WEATHER_LOCATION_NAME")
            .remove("dralalio.launcher.key.WEATHER_LOCATION_LAT")
            .remove("dralalio.launcher.key.WEATHER_LOCATION_LONG")
            .remove("dralalio.launcher.key.WEATHER_LOCATION_TIMESTAMP")
            .apply()
    }
}
