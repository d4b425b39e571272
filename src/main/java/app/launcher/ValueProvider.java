package app.launcher;

/** Provides a value of type T on each get (ComponentFactory, SingletonProvider). */
public interface ValueProvider<T> {
    T get();
}
