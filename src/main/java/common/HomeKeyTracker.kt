package common

import android.content.SharedPreferences
import app.launcher.HomeScreen
import app.launcher.UptimeClock
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.ui.HomeActivity

/**
 * The state HomeActivity needs to tell a real home button press from the home intent that brings
 * it forward: start, stop, focus and last press times on [clock], plus the one-time check for
 * Samsung's recent apps gesture. Also resets the home screen to its home page.
 */
class HomeKeyTracker(
    val activity: HomeActivity,
    val prefs: SharedPreferences,
    val dialogController: ItemPickerActions,
    val pageViewModel: HomeScreen,
    val clock: UptimeClock,
) {
    var lastStartTime = 0L
    var lastStopTime = 0L
    var focusLostTime = 0L
    var lastHomePressTime = 0L
    var started = false
    var hasFocus = false

    /** Cleared for good once the gesture has been checked (GestureCheckContinuation writes the same key). */
    var checkSamsungGesture: Boolean =
        prefs.getBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", true)

    /**
     * Leaves search or any other screen for the home page. When the home page is already shown
     * and [scrollToTop] is set, the list scrolls back to its first row instead.
     */
    fun resetToHome(scrollToTop: Boolean) {
        if (!pageViewModel.reloadScreen() && scrollToTop) {
            activity.homeLayoutController.recyclerView.smoothScrollToPosition(0)
        }
    }
}
