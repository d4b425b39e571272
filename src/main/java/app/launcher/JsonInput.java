package app.launcher;

/**
 * The JSON input a type adapter reads from: only the type is used.
 */
public final class JsonInput {
}
