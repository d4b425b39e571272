/*
 * Empty final class with no fields or methods, so it carries no state.
 */
package app.launcher;

public final class EmptyMarker2 {
}
