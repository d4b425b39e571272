package app.launcher;

// Mutable int holder.
public final class Counter {
    /**
     * Plain field starting at 0; reads and writes are not synchronized.
     */
    public int value;
}
