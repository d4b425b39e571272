package app.launcher

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

/** The space the system bars take at each side of a window, in pixels. */
class SystemBarInsets(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int,
)

/**
 * Hands [listener] the system bars' insets each time the view gets window insets, with the view's
 * padding and margins as they were at this call (ViewUtils.applyInsetsListener).
 */
fun View.doOnApplyWindowInsets(listener: (View, SystemBarInsets, Rect, Rect) -> Unit) {
    ViewUtils.applyInsetsListener(this) { view, insets, padding, margin ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        listener(view, SystemBarInsets(bars.left, bars.top, bars.right, bars.bottom), padding, margin)
    }
}
