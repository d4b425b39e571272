package common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

/**
 * Draws [drawable] in place of the spanned text, sized to [scale] times the text size and centred
 * on the text line. With [tintColor] the drawable takes the colour of the text it sits in.
 */
class IconSpan(
    val drawable: Drawable,
    val scale: Float,
    val tintColor: Boolean = true,
) : ReplacementSpan() {

    private fun size(paint: Paint): Int = (paint.textSize * scale).roundToInt()

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        val size = size(paint)
        if (fm != null) {
            val metrics = paint.fontMetricsInt
            val textHeight = metrics.descent - metrics.ascent
            // Grows the line only when the icon is taller than the text.
            val extra = (size - textHeight).coerceAtLeast(0)
            fm.ascent = metrics.ascent - extra / 2
            fm.descent = metrics.descent + (extra - extra / 2)
            fm.top = minOf(metrics.top, fm.ascent)
            fm.bottom = maxOf(metrics.bottom, fm.descent)
        }
        return size
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val size = size(paint)
        val metrics = paint.fontMetricsInt
        val centerY = y + (metrics.descent + metrics.ascent) / 2
        val left = x.roundToInt()
        val iconTop = centerY - size / 2
        drawable.setBounds(left, iconTop, left + size, iconTop + size)
        if (tintColor) {
            drawable.setTint(paint.color)
        }
        drawable.draw(canvas)
    }
}
