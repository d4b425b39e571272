/*
 * Contract for an object that provides a Session, accepts a Callback and can be closed.
 */
package app.launcher;

public interface SessionListener {
  Session getSession();

  void setCallback(Callback callback);

  void close();
}
