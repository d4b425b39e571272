/*
 * AutoValue value type pairing a provider type enum with provider details.
 */
package app.launcher;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProviderInfo {

     public enum ProviderType {
        UNKNOWN,
        ANDROID_FIREBASE
    }

    public abstract ProviderType getProviderType();

    public abstract ProviderDetails getProviderName();
}
