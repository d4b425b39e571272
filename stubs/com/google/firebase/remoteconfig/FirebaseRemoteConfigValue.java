// Stand-in for Firebase Remote Config (firebase-config is not served here). There is no server:
// remote config defaults apply.
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
  String asString();

  boolean asBoolean();

  /** 0 static, 1 in-app default, 2 remote. */
  int getSource();
}
