package app.launcher

import android.graphics.Typeface
import android.text.style.TypefaceSpan

/** Spans that set text in a typeface (API 28 on). */
object TypefaceSpanFactory {
    @JvmStatic
    fun createSpan(typeface: Typeface) = TypefaceSpan(typeface)
}

/** The typefaces that spans use, made before the first span draws. */
object TypefaceCache {
    @JvmStatic
    fun preload() {
        Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
    }
}
