package app.launcher;

/** Takes a value (a toggle's new value, a pending result). */
public interface Consumer2<T> {
    void accept(T value);
}
