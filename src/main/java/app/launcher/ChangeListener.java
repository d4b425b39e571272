package app.launcher;

/**
 * Single-method callback run when a change occurs.
 */
public interface ChangeListener {
  void onChange();
}
