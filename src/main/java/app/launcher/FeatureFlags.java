package app.launcher;

import java.util.List;

/**
 * Feature flags and tuning values from remote config. Each getter gives null when no remote value
 * exists, so callers fall back to their own defaults.
 */
public interface FeatureFlags {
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

  /** Fetches new values; immediate ignores the cache age. */
  void fetchConfig(boolean immediate);
}
