package app.launcher;

/**
 * A group of valued entries; KeyComparator orders its entries by value.
 */
public final class EntryGroup {
    public static final class Entry {
        public final int value;

        public Entry(int value) {
            this.value = value;
        }
    }
}
