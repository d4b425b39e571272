package common

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.TypedValue

/** Resource and theme helpers on a Context. */
object ContextUtils {
    /** A dimension resource as whole pixels. */
    @JvmStatic
    fun dimenPx(context: Context, resId: Int): Int = context.resources.getDimensionPixelSize(resId)

    /** A dimension resource as exact pixels. */
    @JvmStatic
    fun dimen(context: Context, resId: Int): Float = context.resources.getDimension(resId)

    /** True when the context's theme is a light one (android:isLightTheme), else when night mode is off. */
    @JvmStatic
    fun isLightTheme(context: Context): Boolean {
        val value = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.isLightTheme, value, true)) {
            return value.data != 0
        }
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) !=
                Configuration.UI_MODE_NIGHT_YES
    }

    /** The metrics of the screen the context shows on. */
    @JvmStatic
    fun screenInfo(context: Context): DisplayMetrics = context.resources.displayMetrics
}
