package app.launcher

import android.content.SharedPreferences

/** The user's Sesame settings: whether Sesame's shortcuts are listed with an app's shortcuts. */
class SesameSettings(private val prefs: SharedPreferences) {
    /** dralalio.launcher.key.SESAME_SHORTCUTS_ENABLED, on by default. */
    fun areShortcutsEnabled(): Boolean = prefs.getBoolean("dralalio.launcher.key.SESAME_SHORTCUTS_ENABLED", true)
}
