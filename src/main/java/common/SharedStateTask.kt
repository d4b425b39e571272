package common

import android.app.WallpaperManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.Continuation

/**
 * Coroutine body that runs for the life of the home activity: reports every wallpaper change to
 * [viewModel]. The listener is removed when the activity's scope is cancelled.
 */
class SharedStateTask(
    private val activity: HomeActivity,
    private val viewModel: SharedViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<in SharedStateTask>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Colour change callbacks exist from Android 8.1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) return
        val wallpaperManager = WallpaperManager.getInstance(activity)
        val listener = WallpaperManager.OnColorsChangedListener { colors, which ->
            if (which and WallpaperManager.FLAG_SYSTEM != 0) {
                viewModel.wallpaper.value = colors
            }
        }
        wallpaperManager.addOnColorsChangedListener(listener, Handler(Looper.getMainLooper()))
        try {
            awaitCancellation()
        } finally {
            wallpaperManager.removeOnColorsChangedListener(listener)
        }
    }
}
