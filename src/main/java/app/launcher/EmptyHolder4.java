/*
 * Declares no fields or methods, so an instance holds no state.
 */
package app.launcher;

public final class EmptyHolder4
{
}
