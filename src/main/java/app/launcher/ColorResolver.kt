package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

/** A colour resource's colour, and (IconLoader) a drawable resource, for the settings rows' icons. */
object ColorResolver {
    @JvmStatic
    fun resolve(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** [resolve] under the calendar dialog's name. */
    @JvmStatic
    fun resolveColor(context: Context, colorRes: Int): Int = resolve(context, colorRes)

    /** [IconLoader] under the calendar dialog's name. */
    object DrawableLoader {
        @JvmStatic
        fun load(context: Context, drawableRes: Int): Drawable? = IconLoader.load(context, drawableRes)
    }

    object IconLoader {
        @JvmStatic
        fun load(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)
    }
}
