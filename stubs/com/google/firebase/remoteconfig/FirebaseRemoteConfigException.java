// Stand-in for Firebase Remote Config (firebase-config is not served here). There is no server:
// remote config defaults apply.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
  public FirebaseRemoteConfigException(String detailMessage) {
    super(detailMessage);
  }
}
