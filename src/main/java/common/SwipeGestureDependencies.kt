package common

import android.content.SharedPreferences
import app.launcher.ChangeListener
import app.launcher.HomeScreen

/**
 * The shared objects the home screen's swipe gesture handler (app.launcher.ShadeGestureHandler)
 * needs after the context and the bar controller, in the order of its constructor. Supplied by
 * the DI container.
 */
class SwipeGestureDependencies(
    val settings: HomeScreen,
    val pageViewModel: SharedPreferences,
    val navigator: ChangeListener,
)
