package app.launcher

import android.content.SharedPreferences

/**
 * Home grid size set by the "resize.N.M" secret command: the first number is stored at once in
 * the app's preferences.
 */
class GridSettings(private val prefs: SharedPreferences) {
    fun applySize(size: Int) {
        prefs.edit().putInt("dralalio.launcher.key.GRID_SETTINGS_SIZE", size).apply()
    }
}
