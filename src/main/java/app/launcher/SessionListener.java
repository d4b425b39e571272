package app.launcher;

import androidx.lifecycle.Lifecycle;
/**
 * Exposes the current session state and a callback slot, with an explicit close.
 */
public interface SessionListener extends Lifecycle {
  ToggleState getSession();

  void setCallback(Callback callback);

  void close();
}
