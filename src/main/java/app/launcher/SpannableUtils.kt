package app.launcher

import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan

object SpannableUtils {
    /** Ends the line, then adds a half-height empty line, as between paragraphs of a dialog message. */
    @JvmStatic
    fun appendLineBreak(builder: SpannableStringBuilder) {
        builder.append('\n')
        builder.append("\n", RelativeSizeSpan(0.5f), 0)
    }
}
