package app.launcher

import androidx.core.view.WindowCompat
import android.preference.PreferenceManager
import androidx.core.view.WindowInsetsCompat
import dralalio.launcher.ui.BaseLauncherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hides or shows the status bar over the settings as the hide-status-bar switch flips (the home
 * page follows the stored setting itself, HomeActivity.updateStatusBarVisibility).
 */
class StatusBarController(private val activity: BaseLauncherActivity) {
    /** Called before the switch stores its new value, so the new state is the stored one flipped. */
    fun toggle(scope: CoroutineScope) {
        val hidden = !PreferenceManager.getDefaultSharedPreferences(activity)
            .getBoolean("dralalio.launcher.key.HIDE_STATUS_BAR", false)
        scope.launch {
            val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            if (hidden) controller.hide(WindowInsetsCompat.Type.statusBars())
            else controller.show(WindowInsetsCompat.Type.statusBars())
        }
    }
}
