package app.launcher;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * String search and split helpers from the Kotlin standard library, in the forms the callers use.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /**
     * Index of the character from startIndex on, or -1. The last argument is the Kotlin defaults
     * mask of indexOf and is not needed here.
     */
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, c, startIndex, ignoreCase);
    }

    /** The index of the last character of the text, -1 when it is empty. */
    public static int tail(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** The text without the prefix, or the text unchanged when it doesn't start with it. */
    public static String stripPrefix(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
