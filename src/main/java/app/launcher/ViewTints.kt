package app.launcher

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat

/* The tints and the theme colour that the calendar dialog's tiles take. */

object ImageTint {
    @JvmStatic
    fun setTintList(view: ImageView, tint: ColorStateList?) = ImageViewCompat.setImageTintList(view, tint)
}

object DrawableTint {
    @JvmStatic
    fun setTint(drawable: Drawable, color: Int) = DrawableCompat.setTint(drawable, color)
}

object ThemeColors {
    /** The colour that the theme gives [attr]; 0 when it gives none. */
    @JvmStatic
    fun resolve(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else 0
    }
}
