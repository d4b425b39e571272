/*
 * Implements HandlerContract with no members of its own.
 */
package app.launcher;

public final class EmptyHandler implements HandlerContract {

}
