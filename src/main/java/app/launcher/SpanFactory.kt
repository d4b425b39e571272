package app.launcher

import android.graphics.Typeface
import android.text.style.TypefaceSpan

/** Spans that set a text's font (TypefaceSpan takes a Typeface from API 28 on). */
object SpanFactory {
    @JvmStatic
    fun span(typeface: Typeface): TypefaceSpan = TypefaceSpan(typeface)

    /** [span] under the name the crash dialog uses. */
    @JvmStatic
    fun create(typeface: Typeface): TypefaceSpan = span(typeface)
}

/** The step that the usage dialog takes before it sets its span: no font needs loading for the platform's monospace. */
object PropertyGatherer {
    @JvmStatic
    fun prepare() = Unit
}

/** The same step as [PropertyGatherer.prepare], under the name the crash dialog uses. */
object Fonts {
    @JvmStatic
    fun init() = PropertyGatherer.prepare()
}
