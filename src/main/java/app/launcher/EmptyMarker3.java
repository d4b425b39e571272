/*
 * Declares a final type with no fields or methods.
 */
package app.launcher;

public final class EmptyMarker3 {}
