// Stand-in for Firebase Analytics (firebase-analytics is not served here): only the members the
// project calls. Nothing is sent anywhere: events are written to the local log while collection is
// on, and the app instance ID is a random one kept in this app's own preferences.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import java.util.UUID;

public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";
  private static final String PREFS = "com.google.firebase.analytics.standin";
  private static final String KEY_INSTANCE_ID = "app_instance_id";
  private static FirebaseAnalytics instance;

  private final SharedPreferences prefs;
  private boolean collectionEnabled = true;
  private String userId;

  private FirebaseAnalytics(Context context) {
    this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics(context);
    }
    return instance;
  }

  /** Writes the event to the local log while collection is on. */
  public void logEvent(String name, Bundle params) {
    if (collectionEnabled) {
      Log.d(TAG, "event " + name + (params != null ? " " + params : "") + (userId != null ? " user " + userId : ""));
    }
  }

  public void setUserId(String id) {
    userId = id;
  }

  public void setAnalyticsCollectionEnabled(boolean enabled) {
    collectionEnabled = enabled;
  }

  /** Drops the user ID and the app instance ID; the next read makes a new instance ID. */
  public void resetAnalyticsData() {
    userId = null;
    prefs.edit().remove(KEY_INSTANCE_ID).apply();
  }

  /** The app instance ID: made once and kept until resetAnalyticsData. */
  public synchronized String getFirebaseInstanceId() {
    String id = prefs.getString(KEY_INSTANCE_ID, null);
    if (id == null) {
      id = UUID.randomUUID().toString().replace("-", "");
      prefs.edit().putString(KEY_INSTANCE_ID, id).apply();
    }
    return id;
  }
}
