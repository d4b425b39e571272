package app.launcher;

import android.os.StrictMode;

/**
 * Adds the API 29 checks: credential-protected storage while locked, implicit direct boot. Only call at API 29 or above.
 */
public final class VmPolicyApi29 {
    private VmPolicyApi29() {
    }

    public static void configure(StrictMode.VmPolicy.Builder builder) {
        builder.detectCredentialProtectedWhileLocked();
        builder.detectImplicitDirectBoot();
    }
}
