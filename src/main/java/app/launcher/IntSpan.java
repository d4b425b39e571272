package app.launcher;

/** The whole numbers from start to endInclusive, both included; empty when start > endInclusive. */
public final class IntSpan {
    public final int start;
    public final int endInclusive;

    public IntSpan(int start, int endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public IntSpanIterator iterator() {
        return new IntSpanIterator(start, endInclusive);
    }
}
