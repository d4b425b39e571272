package dralalio.launcher.dialog

import android.widget.ImageView
import app.launcher.ViewAnimations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun <T> DialogSheetAdapter<T>.loadImage(
    animScope: CoroutineScope,
    state: DialogSheetAdapter.TileItem<T>,
    imageView: ImageView
) {
    val loaderFn = state.iconLoader
    // The loader runs before the scope check, so the icon is stored in the state even when the
    // view is no longer updated.
    @Suppress("UNCHECKED_CAST")
    state.icon = (loaderFn as (suspend (ImageItemList<T>, android.content.Context) -> android.graphics.drawable.Drawable?)?)?.invoke(host, imageView.context)
    when (selectionMode) {
        2 -> {
            // The view is left untouched; the icon is only marked as loaded.
            state.hasStaticIcon = true
        }
        else -> {
            // Skips touching the view once the animation scope is cancelled.
            if (!animScope.isActive) return

            imageView.setImageDrawable(state.icon)

            if (selectionMode == 3) {
                // Start fully transparent and fade the icon in
                imageView.alpha = 0f
                ViewAnimations.fadeIn(imageView, 200L)
            }
        }
    }
}

/**
 * Coroutine body that loads a tile's icon into [imageView] (see [loadImage]); started from the
 * adapter's bind, which keeps the job to cancel it when the holder is rebound.
 */
class AsyncImageLoader<T>(
    private val state: DialogSheetAdapter.TileItem<T>,
    private val adapter: DialogSheetAdapter<T>,
    private val imageView: ImageView,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<in AsyncImageLoader<T>>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        adapter.loadImage(p1, state, imageView)
    }
}
