/*
 * Turns a short text into a Drawable: render picks the font theme's bold or primary style, builds
 * a centred anti-aliased Paint sized in sp, and wraps it. The drawable fills its bounds with the
 * background colour, then draws the text centred. Its intrinsic size comes from the same paint,
 * and alpha and colour filter changes go to that paint, so they change the text but not the
 * background fill.
 */
package app.launcher

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * Draws a few characters as an icon: the text in the foreground colour, centred over the
 * background colour, in the launcher's font (bold or regular) at [fontSizeSp] times [fontScale].
 */
class IconRenderer(
    private val text: String,
    private val colors: FgBgColors,
    private val paint: Paint
) : Drawable() {

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        // A background colour of 0 skips the fill, leaving whatever lies beneath visible.
        if (colors.backgroundColor != 0) {
            // The clip keeps drawColor inside the bounds; without it the colour would fill the
            // canvas's whole clip area.
            canvas.save()
            canvas.clipRect(bounds)
            canvas.drawColor(colors.backgroundColor)
            canvas.restore()
        }
        // Baseline placed so the text's ascent and descent sit evenly around the centre.
        val y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(text, bounds.exactCenterX(), y, paint)
    }

    override fun getIntrinsicWidth(): Int = Math.ceil(paint.measureText(text).toDouble()).toInt()

    /**
     * Ascent is negative, so descent minus ascent is the full line height; for example, ascent
     * -30.2 and descent 7.9 give 38.1, rounded up to 39.
     */
    override fun getIntrinsicHeight(): Int = Math.ceil((paint.descent() - paint.ascent()).toDouble()).toInt()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        fun render(
            text: String,
            colors: FgBgColors,
            fontScale: Float,
            bold: Boolean,
            typefaceProvider: FontManager,
            fontSizeSp: Int
        ): Drawable {
            val theme = typefaceProvider.fontTheme
            val style = if (bold) theme.bold else theme.primary
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                typeface = style.typeface
                color = colors.foregroundColor
                textAlign = Paint.Align.CENTER
                // The sizes multiply before conversion: 14 sp times fontScale 1.2 times sizeScale
                // 1.0 gives 16.8 sp, turned into pixels with the system display metrics.
                textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    fontSizeSp * fontScale * style.sizeScale,
                    Resources.getSystem().displayMetrics
                )
            }
            return IconRenderer(text, colors, paint)
        }
    }
}
