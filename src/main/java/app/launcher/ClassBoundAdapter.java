/*
 * Adapter whose reflective behaviour comes entirely from ReflectionAdapter, bound to one class.
 */
package app.launcher;

public final class ClassBoundAdapter extends ReflectionAdapter {
  /**
   * Declares NoSuchMethodException because the superclass constructor can throw it for the given
   * class.
   */
  public ClassBoundAdapter(Class boundClass) throws NoSuchMethodException {
    super(boundClass);
  }
}
