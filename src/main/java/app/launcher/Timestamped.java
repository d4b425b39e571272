/*
 * Declares a single accessor that returns a long timestamp.
 */
package app.launcher;

public interface Timestamped {

  long timestamp();
}
