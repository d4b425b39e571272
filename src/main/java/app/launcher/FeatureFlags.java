package app.launcher;

import java.util.List;

/**
 * Feature flags and tuning values from remote config. Each getter gives null when no remote value
 * exists, so callers fall back to their own defaults.
 */
public interface FeatureFlags {
  /** Whether pro is active (AnalyticsTracker, which the billing stand-in leaves unpaid). */
  static boolean isPro() {
    return ((AnalyticsTracker) org.koin.java.KoinJavaComponent.get(AnalyticsTracker.class)).isEnabled();
  }

  Long getLong(String key);

  Integer getInt(String key);

  Boolean getBoolean(String key);

  String getString(String key);

  /** Comma-separated items; defaultValue is used when no remote value exists. */
  List<String> getStringList(String key, String defaultValue);

  List<Integer> getIntList(String key, String defaultValue);

  /** The rate prompt probability. */
  Double getDouble();

  /** Listeners told after fetched values have been activated. */
  ListenerSet<OnboardingTarget> getListeners();

  /** The listeners (getListeners) under the name that SurveyTrigger registers with. */
  default ListenerSet<OnboardingTarget> getRegistry() {
    return getListeners();
  }

  /** Fetches new values; immediate ignores the cache age. */
  void fetchConfig(boolean immediate);

  /**
   * Whether web suggestions run in data saver mode (remote flag "data_saver_enabled"): only the
   * direct suggestion is shown and nothing is fetched. False when no remote value exists.
   */
  default boolean isDataSaverEnabled() {
    return Boolean.TRUE.equals(getBoolean("data_saver_enabled"));
  }
}
