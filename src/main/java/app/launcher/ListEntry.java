package app.launcher;

/** One value that ListCollector collects. */
public final class ListEntry {
    public final Object value;

    public ListEntry(Object value) {
        this.value = value;
    }
}
