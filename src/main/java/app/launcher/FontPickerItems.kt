package app.launcher

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.View
import dralalio.launcher.dialog.DialogSheet
import dralalio.launcher.dialog.SelectionSheet

/**
 * Adds a font choice to the font picker sheet: a radio tile whose title ([title], else the string
 * [titleRes]) is drawn in [typeface]. [action], if given, runs when the tile becomes selected.
 */
fun DialogSheet<OptionBase>.addFontItem(
    id: OptionBase,
    titleRes: Int = 0,
    title: CharSequence? = null,
    subtitle: CharSequence? = null,
    typeface: Typeface,
    action: ((View) -> Unit)? = null,
) {
    val text = SpannableString(title ?: getString(titleRes))
    text.setSpan(TypefaceSpan(typeface), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    val onToggle: ((View, Boolean) -> Unit)? = action?.let { { view: View, checked: Boolean -> if (checked) it(view) } }
    addItem(SelectionSheet.Indicator.RADIO_BUTTON, id, text, subtitle, null, onToggle, false, true)
}

/** Draws the spanned text in one typeface (android.text.style.TypefaceSpan(Typeface) needs API 28). */
private class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
