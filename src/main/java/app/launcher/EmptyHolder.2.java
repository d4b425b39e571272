/*
 * Declares an empty final class with no fields or members.
 */
package app.launcher;

public final class EmptyHolder {
}
