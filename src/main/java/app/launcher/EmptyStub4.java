/*
 * Empty final class with no members, state or behavior.
 */
package app.launcher;

public final class EmptyStub4 {
}
