package common

import android.content.SharedPreferences
import app.launcher.HomeScreen
import app.launcher.UptimeClock
import dralalio.launcher.dialog.ItemPickerActions

/**
 * The shared objects HomeKeyTracker needs besides the activity, in the order of its constructor.
 * Supplied by the DI container.
 */
class HomeKeyTrackerDependencies(
    val prefs: SharedPreferences,
    val dialogController: ItemPickerActions,
    val pageViewModel: HomeScreen,
    val clock: UptimeClock,
)
