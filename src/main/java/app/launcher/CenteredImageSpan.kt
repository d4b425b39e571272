package app.launcher

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Draws [drawable] in place of its text, [scale] times the text size square, centred on the line
 * ([tint] true tints it with the text colour).
 */
class CenteredImageSpan(val drawable: Drawable, val scale: Float, val tint: Boolean) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.textSize * scale).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val size = (paint.textSize * scale).toInt()
        val left = x.toInt()
        val drawTop = top + (bottom - top - size) / 2
        drawable.setBounds(left, drawTop, left + size, drawTop + size)
        if (tint) drawable.setTint(paint.color)
        drawable.draw(canvas)
    }
}
