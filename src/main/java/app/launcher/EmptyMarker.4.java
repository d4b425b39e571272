/*
 * Declares an empty final class with no members or behavior.
 */
package app.launcher;

public final class EmptyMarker {
}
