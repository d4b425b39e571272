package app.launcher

import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent

/** The home screen's settings as they stand now, read from the app's preferences. */
class HomeSettings(prefs: SharedPreferences) {
    val usageConfig = UsageConfig(prefs)
}

/** The settings the home screen currently runs with. */
fun HomeScreen.currentSettings(): HomeSettings =
    HomeSettings(KoinJavaComponent.get<SharedPreferences>(SharedPreferences::class.java))
