package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable

/** An icon pack as the pack settings name it: its package. */
class IconPackConfig(val packageName: String)

/** [IconPackController.fetchIconPackInfo] for a loader that may have no context: the app's context stands in. */
suspend fun IconPackController.fetchIconPackInfo(context: Context?, packageName: String): Drawable? =
    fetchIconPackInfo(context ?: appContext, packageName)
