package app.launcher

import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan

/** Ends the line, then adds a half-height empty line, as between paragraphs of a dialog message. */
fun SpannableStringBuilder.appendLineBreak() {
    append('\n')
    append("\n", RelativeSizeSpan(0.5f), 0)
}
