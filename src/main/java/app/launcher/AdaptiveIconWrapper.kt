package app.launcher

import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.Build

/**
 * An adaptive icon rebuilt from its layers, so that every adaptive icon is drawn through the
 * same class: in the chosen icon shape (IconShapeManager.shapePath), or the system's with the
 * system shape. The monochrome layer is kept where the platform has one (API 33+).
 */
class AdaptiveIconWrapper @JvmOverloads constructor(
    background: Drawable?,
    foreground: Drawable?,
    monochrome: Drawable? = null
) : AdaptiveIconDrawable(
    background, foreground
) {
    private val monochromeLayer: Drawable? = monochrome

    /** A plain drawable (such as a photo) drawn whole in the icon shape. */
    constructor(drawable: Drawable?) : this(drawable, null)

    override fun getMonochrome(): Drawable? =
        if (Build.VERSION.SDK_INT >= 33) monochromeLayer ?: super.getMonochrome() else null

    override fun draw(canvas: Canvas) {
        val shape = IconShapeManager.shapePath(bounds) ?: return super.draw(canvas)
        val saved = canvas.save()
        canvas.clipPath(shape)
        background?.draw(canvas)
        foreground?.draw(canvas)
        canvas.restoreToCount(saved)
    }
}
