/*
 * Mutable holder for one boolean value that callers read and overwrite directly.
 */
package app.launcher;

public final class BooleanFlag {
    public boolean value;

    public BooleanFlag(boolean initialValue) {
        this.value = initialValue;
    }
}
