/*
 * Exposes whether something is ready and the Settings it holds.
 */
package app.launcher;

public interface StateProvider {
  boolean isReady();
  Settings getSettings();
}
