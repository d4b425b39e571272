package app.launcher

import android.app.WallpaperManager
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi

object WallpaperColorsCompat {
    /** Registers [listener] for wallpaper colour changes, called on the main thread (API 27+). */
    @RequiresApi(27)
    @JvmStatic
    fun addListener(wallpaperManager: WallpaperManager, listener: WallpaperManager.OnColorsChangedListener) {
        wallpaperManager.addOnColorsChangedListener(listener, Handler(Looper.getMainLooper()))
    }
}
