package app.launcher;

import android.os.StrictMode;

/**
 * Adds the API 26 checks: content URIs sent without permission grants. Only call at API 26 or above.
 */
public final class VmPolicyApi26 {
    private VmPolicyApi26() {
    }

    public static void configure(StrictMode.VmPolicy.Builder builder) {
        builder.detectContentUriWithoutPermission();
    }
}
