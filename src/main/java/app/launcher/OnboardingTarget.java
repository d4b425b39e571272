package app.launcher;

/** Listener of remote config: told after fetched values have been activated. */
public interface OnboardingTarget {
  void dismiss();
}
