/*
 * A readable value of type T that can also be replaced through setValue.
 */
package app.launcher;

public interface MutableValue<T> extends ValueContainer, ValueReader<T> {
    void setValue(T value);
}
