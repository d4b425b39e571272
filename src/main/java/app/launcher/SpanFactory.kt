package app.launcher

import android.graphics.Typeface
import android.text.style.TypefaceSpan

/** Spans that set a text's font (TypefaceSpan takes a Typeface from API 28 on). */
object SpanFactory {
    @JvmStatic
    fun span(typeface: Typeface): TypefaceSpan = TypefaceSpan(typeface)
}

/** The step that the usage dialog takes before it sets its span: no font needs loading for the platform's monospace. */
object PropertyGatherer {
    @JvmStatic
    fun prepare() = Unit
}
