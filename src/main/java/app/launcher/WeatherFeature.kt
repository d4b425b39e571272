package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import dralalio.launcher.R

/**
 * The weather feature as the calendar and onboarding screens reach it: it is visible when the
 * user turned it on and a location is set (a saved one or the dynamic one).
 */
class WeatherFeature(private val context: Context, private val preferences: SharedPreferences) : WeatherController {
    /** An hourly tile has no long-press action of its own. */
    override fun onItemLongClick(view: View): Boolean = false

    /** Shows the text that offers to turn weather on. */
    override fun showPrompt() {
        Toast.makeText(context, R.string.weather_enable_prompt, Toast.LENGTH_LONG).show()
    }

    override fun isVisible(): Boolean =
        preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) &&
            (preferences.contains("dralalio.launcher.key.WEATHER_LOCATION_NAME") ||
                preferences.getBoolean("dralalio.launcher.key.WEATHER_LOCATION_IS_DYNAMIC", false))
}
