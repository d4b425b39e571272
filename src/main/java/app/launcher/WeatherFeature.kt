package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import java.lang.ref.WeakReference

/**
 * The weather feature as the calendar and onboarding screens reach it: it is visible when the
 * user turned it on and a location is set (a saved one or the dynamic one).
 */
class WeatherFeature(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val settings: WeatherSettingsController,
) : WeatherController {
    /** An hourly tile has no long-press action of its own. */
    override fun onItemLongClick(view: View): Boolean = false

    /** Offers the location choice, whose saved place turns weather on (WeatherSettings.setPlace). */
    override fun showPrompt() {
        settings.chooseLocation(WeakReference(null))
    }

    override fun isVisible(): Boolean =
        preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) &&
            (preferences.contains("dralalio.launcher.key.WEATHER_LOCATION_NAME") ||
                preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false))
}
