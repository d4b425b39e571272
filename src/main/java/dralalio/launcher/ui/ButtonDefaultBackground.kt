package dralalio.launcher.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/** Label of a dialog button: its text, and below it an optional smaller second line. */
class ButtonDefaultBackground {
    companion object {
        /** [text] alone, or [text] with [secondaryText] on a second line at 80% size. */
        @JvmStatic
        fun formatButtonText(text: CharSequence, secondaryText: CharSequence?): CharSequence {
            if (secondaryText.isNullOrEmpty()) {
                return text
            }
            val builder = SpannableStringBuilder(text).append('\n')
            val start = builder.length
            builder.append(secondaryText)
            builder.setSpan(RelativeSizeSpan(0.8f), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return builder
        }
    }
}
