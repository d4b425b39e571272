// Stand-in for Firebase Remote Config (firebase-config is not served here). There is no server:
// remote config defaults apply. The app sets no in-app defaults, so every key reads as the static
// value and a fetch fails.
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

  /** No default or fetched value exists, so the value is always the static one. */
  public FirebaseRemoteConfigValue getValue(String key) {
    return STATIC_VALUE;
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
