/*
 * A mutable box holding one int in a public field.
 */
package app.launcher;

public final class IntHolder {
    public int value;
}
