// Stand-in for Firebase Crashlytics (firebase-crashlytics is not served here): only the members
// the project calls. No report is ever sent; the settings are kept in memory and written to the
// local log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
  private static final String TAG = "FirebaseCrashlytics";
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private boolean collectionEnabled;
  private String userId;

  private FirebaseCrashlytics() {}

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void setUserId(String identifier) {
    userId = identifier;
    Log.d(TAG, "user id set");
  }

  public void setCrashlyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
    Log.d(TAG, "collection " + (enabled ? "on" : "off"));
  }
}
