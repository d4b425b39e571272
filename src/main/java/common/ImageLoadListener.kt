package common

import coil.request.ImageRequest
import coil.request.SuccessResult
import dralalio.launcher.theming.wallpapers.WallpaperAdapter
import dralalio.launcher.theming.wallpapers.WallpaperTintAction
import kotlinx.coroutines.launch

/** When a wallpaper tile's thumbnail has loaded, its label takes the thumbnail's colours (WallpaperTintAction). */
class ImageLoadListener(private val holder: WallpaperAdapter.WallpaperViewHolder) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        holder.tracker.launch { WallpaperTintAction(holder, result.drawable).tint() }
    }
}
