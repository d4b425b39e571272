package app.launcher;

/** Listener of remote config: told after fetched values have been activated. */
public interface OnboardingTarget {
  /** By default, as a reset of the listener (onReset). */
  default void dismiss() {
    onReset();
  }

  default void onReset() {
  }
}
