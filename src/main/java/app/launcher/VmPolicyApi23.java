package app.launcher;

import android.os.StrictMode;

/**
 * Adds the API 23 check: cleartext network traffic. Only call at API 23 or above.
 */
public final class VmPolicyApi23 {
    private VmPolicyApi23() {
    }

    public static void configure(StrictMode.VmPolicy.Builder builder) {
        builder.detectCleartextNetwork();
    }
}
