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
