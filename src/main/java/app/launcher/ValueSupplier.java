/*
 * Supplies a value on request, though get returns Object, not T.
 */
package app.launcher;

public interface ValueSupplier<T> {
    Object get();
}
