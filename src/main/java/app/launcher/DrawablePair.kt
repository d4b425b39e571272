/*
 * Keeps one optional drawable over a filled circle. The constructor tints the drawable once. Each
 * bounds change re-places the drawable, and draw paints the circle before the drawable. Alpha and
 * colour filters go to both the circle paint and the drawable.
 */
package app.launcher

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * An icon drawn on a round background: [drawable] at [scale] of the bounds, centred, tinted with
 * the foreground colour of [colors] (a transparent foreground keeps its own colours), over a
 * circle in the background colour.
 */
class DrawablePair @JvmOverloads constructor(
    val drawable: Drawable?,
    primaryColor: FgBgColors,
    val scale: Float = 1f
) : PlaceholderDrawable() {
    val colors: FgBgColors = primaryColor

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = colors.backgroundColor }

    init {
        if (colors.foregroundColor != Color.TRANSPARENT) {
            // mutate() keeps this filter off other drawables that share the same resource state.
            // SRC_IN keeps the drawable's shape and alpha but replaces its colours with the
            // foreground colour.
            drawable?.mutate()?.colorFilter =
                PorterDuffColorFilter(colors.foregroundColor, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        val icon = drawable ?: return
        // Width and height are scaled separately. For example, bounds (0,0)-(100,80) with scale
        // 0.5 give w=50 and h=40, so left=25, top=20 and the icon fills (25,20)-(75,60).
        val w = (bounds.width() * scale).toInt()
        val h = (bounds.height() * scale).toInt()
        val left = bounds.left + (bounds.width() - w) / 2
        val top = bounds.top + (bounds.height() - h) / 2
        icon.setBounds(left, top, left + w, top + h)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        if (Color.alpha(colors.backgroundColor) != 0) {
            canvas.drawOval(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat(), backgroundPaint)
        }
        drawable?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        // This scales the background colour's own alpha rather than replacing it. A background
        // alpha of 128 stays 128 with alpha 255 and becomes 63 with alpha 127.
        backgroundPaint.alpha = alpha * Color.alpha(colors.backgroundColor) / 255
        drawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        drawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth(): Int = drawable?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = drawable?.intrinsicHeight ?: -1
}
