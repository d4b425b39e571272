package app.launcher

import android.view.View
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import coil.Coil
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.SelectionSheet
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import java.io.Closeable
import kotlinx.coroutines.launch
import okio.Path

/** The sheet's title (setTitle); it reads back from the selection sheet's builder. */
var <ItemId> DialogSheet<ItemId>.title: CharSequence?
    get() = (this as? SelectionSheet<*>.SheetBuilder)?.title
    set(value) = setTitle(value)

/** A sheet row with an id and a text only. */
fun <ItemId> DialogSheet<ItemId>.addRow(itemId: ItemId, text: CharSequence) = addRow(itemId, text, null, null, null, false)

class ShowProgressRunnable(private val progressBar: ContentLoadingProgressBar) : Runnable {
    override fun run() = progressBar.show()
}

class HideProgressRunnable(private val progressBar: ContentLoadingProgressBar) : Runnable {
    override fun run() = progressBar.hide()
}

/** The disk cache key of a wallpaper's full image: its path, under which the preview's load (DialogHost) keeps it. */
val WallpaperInfo.key: String get() = path

/** The image loader's disk cache, where the previewed wallpaper's full image is kept. */
val WallpaperCollectionActivity.wallpaperCache: WallpaperCache get() = WallpaperCache(this)

class WallpaperCache(private val activity: WallpaperCollectionActivity) {
    fun get(): WallpaperCache? = if (Coil.imageLoader(activity).diskCache != null) this else null

    operator fun get(key: String): Entry? = Coil.imageLoader(activity).diskCache?.openSnapshot(key)?.let(::Entry)

    /** A cached file; closing it lets the cache change it again. */
    class Entry(private val snapshot: coil.disk.DiskCache.Snapshot) : Closeable {
        fun file(): Path = snapshot.data

        override fun close() = snapshot.close()
    }
}

/** The preview's apply button: applies the selected wallpaper (applyWallpaper). */
class LargeFabClickListener(private val kind: Int, private val activity: WallpaperCollectionActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val wallpaper = activity.selectedWallpaper ?: return
        activity.lifecycleScope.launch { applyWallpaper(activity, wallpaper, activity.wallpaperManagerLazy.value) }
    }
}

/** The preview's close button: collapses the expanded wallpaper back into its tile. */
class SmallFabClickListener(private val kind: Int, private val activity: WallpaperCollectionActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.hideViews()
}
