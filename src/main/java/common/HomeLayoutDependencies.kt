package common

import android.content.SharedPreferences
import app.launcher.GestureCallbacks
import app.launcher.HomeScreen
import app.launcher.HomeStateSource
import app.launcher.ScrollbarCallbacks
import dralalio.launcher.core.LauncherCore

/**
 * The shared objects HomeLayoutController needs after its views and the first-run flag, in the
 * order of its constructor. Supplied by the DI container.
 */
class HomeLayoutDependencies(
    val appsRepository: ScrollbarCallbacks,
    val settings: HomeScreen,
    val pageViewModel: LauncherCore,
    val dragController: SharedPreferences,
    val iconLoader: GestureCallbacks,
    val navigator: HomeStateSource,
)
