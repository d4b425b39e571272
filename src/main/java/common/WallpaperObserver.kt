package common

import android.app.WallpaperColors
import dralalio.launcher.ui.HomeActivity

/**
 * A new wallpaper starts at its default offsets, so the home activity's window token is handed to
 * the launcher service again, which applies the wallpaper offsets for that window.
 */
class WallpaperObserver(private val activity: HomeActivity) : (WallpaperColors?) -> Unit {
    override fun invoke(colors: WallpaperColors?) {
        if (activity.isDestroyed) return
        activity.window.peekDecorView()?.windowToken?.let {
            activity.launcherService().setWallpaperOffset(it)
        }
    }
}
