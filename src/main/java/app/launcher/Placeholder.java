/*
 * Empty final class with no fields, constructors declared or methods.
 */
package app.launcher;

public final class
Placeholder {
}
