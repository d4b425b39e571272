package app.launcher;

/** Builds IntSpans. */
public final class Ranges {
    private Ranges() {
    }

    /** The numbers from from up to, but not including, to; empty when to <= from. */
    public static IntSpan until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return new IntSpan(0, -1);
        }
        return new IntSpan(from, to - 1);
    }
}
