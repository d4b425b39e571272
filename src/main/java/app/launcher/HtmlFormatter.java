package app.launcher;

import android.text.Html;
import android.text.Spanned;

/** The platform's HTML parser with flags (API 24 and later). */
public final class HtmlFormatter {
    private HtmlFormatter() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
