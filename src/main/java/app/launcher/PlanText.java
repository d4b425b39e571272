package app.launcher;

import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

/** Text helpers of the purchase plan sheet (as Helpers.appendLineBreak, whose file is not in the build). */
public final class PlanText {
    private PlanText() {
    }

    /** Ends the line and leaves a half line's gap. */
    public static void appendLineBreak(SpannableStringBuilder builder) {
        builder.append('\n');
        builder.append("\n", new RelativeSizeSpan(0.5f), 0);
    }
}
