package app.launcher

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import dralalio.launcher.dialog.DialogActions
import dralalio.launcher.dialog.setMessageDefault
import dralalio.launcher.util.Transformer

/**
 * Contains the dialog box/ body content for the "Last week's usage" dialog
 * The report is set in a monospace font when SdkLevels.atLeastApi28 is true
 */
class WeeklyUsageDialogAction(val report: StringBuilder) : Transformer {
    override fun invoke(target: Any?): Any? {
        val action = target as DialogActions
        action.setTitle("Last week's usage")
        val api28 = SdkLevels.atLeastApi28
        // The span is applied only from API 28; older levels get the plain builder with no font
        // change.
        val usage = if (api28) {
            val u = SpannableString.valueOf(report)
            // The range covers the whole text, from 0 to its length; an empty report gives an
            // empty range.
            val range = IconSet(0, u.length)
            PropertyGatherer.prepare()
            // INCLUSIVE_EXCLUSIVE makes text inserted at the start take the monospace span, while
            // text added at the end does not.
            u.setSpan(SpanFactory.span(Typeface.MONOSPACE), range.start(), range.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            u
        } else {
            report
        }
        action.setMessageDefault(text = usage, requireScrolling = true)
        return Unit
    }
}
