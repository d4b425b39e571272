/*
 * Exposes one boolean flag, defined once when the class loads from a builder over a content URI;
 * isEnabled unboxes its current value on each call.
 */
package app.launcher;

import android.net.Uri;

public final class DeeplinkFlag implements FlagSource {
    public static final BooleanFlag RETRIEVE_DEEPLINK;

    @Override
    public final boolean isEnabled() {
        return ((Boolean) RETRIEVE_DEEPLINK.get()).booleanValue();
    }

    static {
        Uri uri = FlagUris.contentUri();
        RETRIEVE_DEEPLINK = new FlagBuilder(uri, false, true).defineBoolean("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
    }
}
