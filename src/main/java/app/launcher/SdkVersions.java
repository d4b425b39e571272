package app.launcher;

import android.os.Build;

/**
 * Whether the device runs at least the named Android release.
 */
public final class SdkVersions {
    public static final boolean isAtLeastO = Build.VERSION.SDK_INT >= 26;
    public static final boolean isAtLeastP = Build.VERSION.SDK_INT >= 28;
    public static final boolean isAtLeastR = Build.VERSION.SDK_INT >= 30;
    public static final boolean isAtLeastS = Build.VERSION.SDK_INT >= 31;

    private SdkVersions() {
    }
}
