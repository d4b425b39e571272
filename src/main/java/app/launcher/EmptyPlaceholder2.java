/*
 * An empty final class; it has no fields, methods or behavior.
 */
package app.launcher;

public final class EmptyPlaceholder2 {
}
