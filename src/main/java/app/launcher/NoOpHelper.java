/*
 * Holds a static method that does nothing when called.
 */
package app.launcher;

public final class NoOpHelper {
  public static void run() {
  }
}
