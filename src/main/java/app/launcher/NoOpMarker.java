/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.launcher;

public final class NoOpMarker {
}
