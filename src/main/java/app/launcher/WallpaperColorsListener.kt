package app.launcher

import android.app.WallpaperColors
import android.app.WallpaperManager

/** Hands the home screen wallpaper's new colours to the theme manager. */
class WallpaperColorsListener(private val manager: WallpaperThemeManager) : WallpaperManager.OnColorsChangedListener {
    override fun onColorsChanged(colors: WallpaperColors?, which: Int) {
        if (which and WallpaperManager.FLAG_SYSTEM != 0) {
            manager.refreshColors(false, false, colors)
        }
    }
}
