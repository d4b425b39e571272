/*
 * Exposes one boolean rollout flag, defaulting to true, created once at class load from the base
 * URI; isEnabled reads its current value and reset does nothing.
 */
package app.launcher;

import android.net.Uri;

public final class FirebaseFeatureRolloutFlag implements FeatureFlag {

    public static final BooleanFlag FLAG;

    static {
        Uri uri = UriProvider.getBaseUri();
        FLAG = new FlagFactory(uri, false, true)
                .createBoolean("measurement.client.firebase_feature_rollout.v1.enable", true);
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean) FLAG.getValue();
    }

    @Override
    public final void reset() {}
}
