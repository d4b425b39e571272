package app.launcher;

/**
 * The JSON context a type adapter is made in: only the type is used.
 */
public final class JsonContext {
}
