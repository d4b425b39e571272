/*
 * Wraps the AndroidX compat tint setters for image views and drawables as static calls, so Java
 * callers need no object instance.
 */
package app.launcher

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat

/* The tints that the calendar dialog's tiles take. */

object ImageTint {
    @JvmStatic
    fun setTintList(view: ImageView, tint: ColorStateList?) = ImageViewCompat.setImageTintList(view, tint)
}

/**
 * Tints a drawable with one colour, not a list of colours per state.
 */
object DrawableTint {
    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) = DrawableCompat.setTint(drawable, color)
}
