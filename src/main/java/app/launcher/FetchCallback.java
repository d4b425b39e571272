/*
 * Callback that reports success, or the Firebase Remote Config exception on failure.
 */
package app.launcher;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

public interface FetchCallback {
    void onSuccess();

    void onError(FirebaseRemoteConfigException exception);
}
