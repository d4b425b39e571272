package app.launcher;

/**
 * Single-method callback that receives a boolean when a change occurs.
 */
public interface ChangeListener {
  void onChanged(boolean z);
}
