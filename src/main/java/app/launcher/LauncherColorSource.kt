package app.launcher

import android.content.Context

/**
 * What the wallpaper colours are turned into a palette with: the application [context] and the
 * [selector] that gives a colour's tint family (see [WallpaperPalette.colorFamily]).
 */
class LauncherColorSource(val context: Context) {
    val selector: (Int) -> Int = WallpaperPalette::colorFamily
}
