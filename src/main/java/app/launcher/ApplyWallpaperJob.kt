/*
 * Applies a cached wallpaper through WallpaperManager and then closes the wallpaper activity. On
 * API 24+ a selection dialog chooses the target screens first, and an empty selection hides both
 * fabs and returns before any work. The progress bar is shown around the IO write.
 */
package app.launcher

import android.app.WallpaperManager
import dralalio.launcher.R
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun applyWallpaper(
    activity: WallpaperCollectionActivity,
    wallpaper: WallpaperInfo,
    wallpaperManager: WallpaperManager,
) {
    // Ask for the target screen(s) only where WallpaperManager supports the which-flags
    val flag: Int? = if (atLeastApi24) {
        // Row ids match WallpaperManager flags: 1 is FLAG_SYSTEM, 2 is FLAG_LOCK, and 3 is both
        // OR-ed together, so the chosen id goes straight to setStream.
        val flags = activity.dialogManager.awaitSelection(configure = configure@{
            title = getString(R.string.dialog_wallpaper_location_title)
            addRow(
                1,
                getString(R.string.dialog_wallpaper_location_home_screen),
            )
            addRow(
                2,
                getString(R.string.dialog_wallpaper_location_lock_screen),
            )
            addRow(
                3,
                getString(R.string.dialog_wallpaper_location_both),
            )
        })

        // With nothing selected, no wallpaper is set and the progress bar never appears.
        if (flags.isEmpty()) {
            activity.largeFab!!.hide()
            activity.smallFab!!.hide()
            return
        } else {
            flags.first() as Int
        }
    } else {
        null
    }

    withContext(Dispatchers.Main) {
        activity.progressBar!!.post(ShowProgressRunnable(activity.progressBar!!))

        withContext(Dispatchers.IO) butBackground@{
            // A missing cache or entry skips the write, but the progress bar is still hidden and
            // the activity still finishes.
            val cache = activity.wallpaperCache.get() ?: return@butBackground

            val entry = cache[wallpaper.key] ?: return@butBackground

            entry.use {
                val file = entry.file().toFile()

                if (atLeastApi24) {
                    val stream = FileInputStream(file)
                    val which = flag ?: WallpaperManager.FLAG_SYSTEM
                    wallpaperManager.setStream(stream, null, true, which)
                } else {
                    wallpaperManager.setStream(FileInputStream(file))
                }
            }
        }

        activity.progressBar!!.post(HideProgressRunnable(activity.progressBar!!))

        activity.finish()
    }
}
