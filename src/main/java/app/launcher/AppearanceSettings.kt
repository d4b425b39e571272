package app.launcher

import android.content.SharedPreferences

/**
 * The user's look choices of the theme settings (dark background and text modes, black as dark,
 * Material You colours), stored in the app's preferences and applied by the colour scheme
 * (WallpaperThemeManager).
 */
class AppearanceSettings(private val colorScheme: ColorScheme, private val prefs: SharedPreferences) {

    /** Applies the stored dark background mode again as the app's night mode. */
    fun migrate() {
        (colorScheme as? WallpaperThemeManager)?.applyDarkBackgroundMode()
    }

    /** Drops the stored look choices, so their defaults apply, and applies the night mode again. */
    fun reset() {
        prefs.edit()
            .remove("dralalio.launcher.key.DARK_BACKGROUND_MODE")
            .remove("dralalio.launcher.key.DARK_TEXT_MODE")
            .remove("dralalio.launcher.key.USE_BLACK_AS_DARK_THEME")
            .remove("dralalio.launcher.key.USE_MATERIAL_YOU_COLORS")
            .apply()
        migrate()
    }
}
