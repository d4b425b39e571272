package app.launcher

import android.content.Context
import dralalio.launcher.R

/**
 * Joins two texts through a `concatenation_*` pattern string ("%1$s. %2$s" and the like). Each
 * part is the string resource when one is given (non-zero), otherwise the text passed for it.
 */
object StringFormatter {
    @JvmStatic
    fun format(
        context: Context,
        separator: Int = R.string.concatenation_space,
        first: Int = 0,
        text: Int = 0,
        firstFormatArg: CharSequence? = null,
        secondFormatArg: CharSequence? = null,
    ): String {
        val firstPart: CharSequence? = if (first != 0) context.getString(first) else firstFormatArg
        val secondPart: CharSequence? = if (text != 0) context.getString(text) else secondFormatArg
        return context.getString(separator, firstPart, secondPart)
    }

    /** Same join as [format], under the parameter names its callers use. */
    @JvmStatic
    fun formatAsPlural(
        context: Context,
        separator: Int,
        firstRes: Int = 0,
        secondRes: Int = 0,
        firstText: CharSequence? = null,
        secondText: CharSequence? = null,
    ): String = format(context, separator, firstRes, secondRes, firstText, secondText)
}
