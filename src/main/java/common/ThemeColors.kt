package common

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour resources resolved against the context's theme. */
object ThemeColors {
    @JvmStatic
    fun get(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
