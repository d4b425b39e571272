/*
 * Declares an empty final class that holds no state or behavior.
 */
package app.launcher;

public final class EmptyHolder5 { }
