/*
 * An empty final class declaring no fields or methods.
 */
package app.launcher;

public final class UnusedMarker {
}
