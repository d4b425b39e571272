/*
 * Draws a round plate filling the shorter side of the bounds, then the glyph centred on it in a
 * square of scale times that side. The glyph's tint is set once at construction. Alpha reaches
 * both plate and glyph, but an outside colour filter reaches only the plate.
 */
package app.launcher

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

/**
 * An icon made of a round plate in [colors].background with [glyph] drawn centred on it at
 * [scale] of the plate's size, tinted with [colors].foreground unless that is 0.
 */
class TintedIconDrawable(
    private val glyph: Drawable?,
    private val colors: IconColors,
    private val scale: Float = 0.5f,
) : Drawable() {

    private val platePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = colors.background }

    init {
        if (colors.foreground != 0) {
            // mutate() gives the glyph its own state, so this filter does not tint other drawables
            // loaded from the same resource.
            glyph?.mutate()?.colorFilter = PorterDuffColorFilter(colors.foreground, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        val size = minOf(b.width(), b.height()).toFloat()
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), size / 2f, platePaint)
        glyph ?: return
        // Bounds 100x80 with scale 0.5: size 80, half 20, so the glyph gets a 40x40 square around
        // the centre.
        val half = (size * scale / 2f).toInt()
        val cx = b.centerX()
        val cy = b.centerY()
        glyph.setBounds(cx - half, cy - half, cx + half, cy + half)
        glyph.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        platePaint.alpha = alpha
        glyph?.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        platePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * A 24px glyph at scale 0.5 gives 48. Without a glyph, -1 means no intrinsic size.
     */
    override fun getIntrinsicWidth(): Int = glyph?.intrinsicWidth?.let { (it / scale).toInt() } ?: -1

    override fun getIntrinsicHeight(): Int = glyph?.intrinsicHeight?.let { (it / scale).toInt() } ?: -1
}
