/*
 * Error thrown for operations that have no implementation; it always carries the same message.
 */
package app.launcher;

public final class NotImplementedError extends Error {
  public NotImplementedError() {
    super("An operation is not implemented: not implemented");
  }
}
