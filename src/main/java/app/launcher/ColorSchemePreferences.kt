package app.launcher

import android.content.SharedPreferences

object ColorSchemePreferences {
    /**
     * Whether a wallpaper colour change at startup may skip restarting the open activities
     * (preference SKIP_RESTART_ON_COLOR_CHANGE, off by default).
     */
    @JvmStatic
    fun shouldSkipRestart(preferences: SharedPreferences): Boolean =
        preferences.getBoolean("dralalio.launcher.key.SKIP_RESTART_ON_COLOR_CHANGE", false)
}
