package app.launcher

import android.annotation.SuppressLint
import android.app.WallpaperColors
import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import androidx.core.graphics.ColorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns the wallpaper's colours into the launcher's palette and its dark text and dark background
 * wishes. [colors] are the ones a change listener was handed; with [refresh] (or without colors)
 * the current ones are read from the wallpaper service instead.
 */
class WallpaperColorsLoader(
    private val wallpaperManager: WallpaperManager,
    private val refresh: Boolean,
    private val colors: WallpaperColors?,
    private val context: Context,
    private val selector: (Int) -> Int,
) {
    class Result(val themeState: WallpaperPalette, val darkBackground: Boolean, val darkText: Boolean)

    /**
     * Null below API 27 (the platform gives no wallpaper colours) and when the wallpaper reports
     * none.
     */
    @SuppressLint("NewApi")
    suspend fun load(): Result? {
        if (!SdkLevels.atLeastApi27) return null
        val source = (if (refresh || colors == null) null else colors)
            ?: withContext(Dispatchers.IO) { wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM) }
            ?: return null
        val primary = source.primaryColor.toArgb()
        val darkText: Boolean
        val darkBackground: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            darkText = source.colorHints and WallpaperColors.HINT_SUPPORTS_DARK_TEXT != 0
            darkBackground = source.colorHints and WallpaperColors.HINT_SUPPORTS_DARK_THEME != 0
        } else {
            // The hints are not public before API 31; the primary colour's luminance stands in.
            val luminance = ColorUtils.calculateLuminance(primary)
            darkText = luminance > 0.5
            darkBackground = luminance < 0.2
        }
        var flags = 0
        if (darkText) flags = flags or WallpaperPalette.FLAG_DARK_TEXT
        if (darkBackground) flags = flags or WallpaperPalette.FLAG_DARK_BACKGROUND
        val palette = WallpaperPalette.resolve(context, primary, flags, selector) ?: return null
        return Result(palette, darkBackground, darkText)
    }
}
