package app.launcher;

/** The order key of a tile sheet row (TileItem): rows sort by its value. */
public final class SortKey implements Comparable<SortKey> {
    public final long value;

    public SortKey(long value) {
        this.value = value;
    }

    @Override
    public int compareTo(SortKey other) {
        return Long.compare(value, other.value);
    }
}
