package common

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import dralalio.launcher.R

/** The colour that the theme attribute [attr] points at. */
fun Context.resolve(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/** A wrapped, mutated copy, so tinting it leaves other users of the same drawable unchanged. */
fun Drawable.wrap(): Drawable = DrawableCompat.wrap(mutate())

/**
 * Appends an inline help icon that opens [url] when tapped (the text must be shown with links
 * allowed).
 */
fun appendInlineIcon(context: Context, builder: SpannableStringBuilder, url: String) {
    val icon = ContextCompat.getDrawable(context, R.drawable.ic_help_link)!!.wrap()
    val start = builder.length
    builder.append(" ", IconSpan(icon, 1.2f), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    builder.setSpan(URLSpan(url), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
