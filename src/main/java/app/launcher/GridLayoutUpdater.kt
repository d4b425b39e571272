package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies the second number of the "resize.N.M" secret command to the home grid layout. The
 * value is written to the app's preferences off the main thread.
 */
class GridLayoutUpdater(private val prefs: SharedPreferences) {
    suspend fun update(size: Int) {
        withContext(Dispatchers.IO) {
            prefs.edit().putInt("dralalio.launcher.key.GRID_LAYOUT_UPDATER_SIZE", size).commit()
        }
    }
}
