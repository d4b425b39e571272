package app.launcher;

/**
 * A buffer of a fixed number of slots, all empty at first.
 */
public final class SizedBuffer {
    public final Object[] slots;

    public SizedBuffer(int size) {
        this.slots = new Object[size];
    }
}
