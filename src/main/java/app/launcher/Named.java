/*
 * Declares a single accessor that returns an object's name as a string.
 */
package app.launcher;

public interface Named {

  String name();
}
