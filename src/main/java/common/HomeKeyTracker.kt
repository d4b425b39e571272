package common

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import app.launcher.HomeScreen
import app.launcher.PageType
import app.launcher.ScreenNode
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

    /** The screens of the home screen; the top of its back stack is the screen shown now. */
    val navigator = Navigator(BackStack(pageViewModel))

    /** Closes search when a launcher intent arrives. */
    val searchController = SearchCollapser()

    /** Tells whether Samsung's recent apps gesture is in use on this device. */
    val recentsDetector = RecentsDetector(activity)

    /**
     * Leaves search or any other screen for the home page. When the home page is already shown
     * and [scrollToTop] is set, the list scrolls back to its first row instead.
     */
    fun resetToHome(scrollToTop: Boolean) {
        if (!pageViewModel.reloadScreen() && scrollToTop) {
            activity.homeLayoutController.recyclerView.smoothScrollToPosition(0)
        }
    }

    class BackStack(private val screens: HomeScreen) {
        /** The screen shown now, or null before the first one is set. */
        fun top(): ScreenNode? = screens.currentScreen
    }

    class Navigator(val backStack: BackStack)

    inner class SearchCollapser {
        /** Returns from the search page to the home page; [scrollToTop] as in resetToHome. */
        fun collapse(scrollToTop: Boolean) {
            if (pageViewModel.screenState == PageType.SEARCH) {
                resetToHome(scrollToTop)
            }
        }
    }

    class RecentsDetector(private val context: Context) {
        /**
         * True while Samsung's full screen gestures are on (One UI's global setting
         * "navigation_bar_gesture_while_hidden"); on other devices the setting is absent.
         */
        fun isAvailable(): Boolean =
            Settings.Global.getInt(context.contentResolver, "navigation_bar_gesture_while_hidden", 0) == 1
    }
}
