package app.launcher;

/**
 * Reads a value of type T from JSON input (DelegatingTypeAdapter forwards to another one).
 */
public abstract class BaseTypeAdapter<T> {
    public abstract T read(JsonInput reader);
}
