// Stand-in for Firebase Remote Config (firebase-config is not served here). There is no server:
// remote config defaults apply. The app sets no in-app defaults, so every key reads as the static
// value and a fetch fails; a test may stand for the server with values of its own (setRemoteValuesForTest).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseRemoteConfig {
  private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

  private FirebaseRemoteConfig() {}

  /** The value when no default or fetched value exists (source 0, static). */
  private static final FirebaseRemoteConfigValue STATIC_VALUE =
      new FirebaseRemoteConfigValue() {
        @Override
        public String asString() {
          return "";
        }

        @Override
        public boolean asBoolean() {
          return false;
        }

        @Override
        public int getSource() {
          return 0;
        }
      };

  public static FirebaseRemoteConfig getInstance(FirebaseApp app) {
    return INSTANCE;
  }

  private volatile java.util.Map<String, String> remoteValues = java.util.Collections.emptyMap();

  /** A test's own server values (source 2, as if fetched and activated); an empty map takes them back. */
  public static void setRemoteValuesForTest(java.util.Map<String, String> values) {
    INSTANCE.remoteValues = new java.util.HashMap<>(values);
  }

  /** The test's server value of the key, else the static value. */
  public FirebaseRemoteConfigValue getValue(String key) {
    String value = remoteValues.get(key);
    if (value == null) {
      return STATIC_VALUE;
    }
    return new FirebaseRemoteConfigValue() {
      @Override
      public String asString() {
        return value;
      }

      @Override
      public boolean asBoolean() {
        return Boolean.parseBoolean(value);
      }

      @Override
      public int getSource() {
        return 2;
      }
    };
  }

  /** No server to fetch from: the task fails, and the values stay as they are. */
  public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
    return Tasks.forException(
        new FirebaseRemoteConfigException("No Remote Config server; defaults apply."));
  }

  /** Nothing was fetched, so nothing is activated. */
  public Task<Boolean> activate() {
    return Tasks.forResult(false);
  }
}
