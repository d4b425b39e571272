package app.launcher;

/** A source of one value of type T, read on each get. */
public interface ValueSource<T> {
    T get();
}
