package app.launcher;

import android.os.Build;

/**
 * Platform levels and switches the code branches on, fixed for the running device.
 */
public final class BuildFlags {
    public static final boolean atLeastApi24 = Build.VERSION.SDK_INT >= 24;
    public static final boolean atLeastApi26 = Build.VERSION.SDK_INT >= 26;
    public static final boolean atLeastApi28 = Build.VERSION.SDK_INT >= 28;
    public static final boolean atLeastApi30 = Build.VERSION.SDK_INT >= 30;
    public static final boolean atLeastApi31 = Build.VERSION.SDK_INT >= 31;
    public static final boolean atLeastApi33 = Build.VERSION.SDK_INT >= 33;

    /** Adaptive icons exist (API 26+), so icons are drawn through the adaptive wrapper. */
    public static final boolean iconDensity = Build.VERSION.SDK_INT >= 26;

    /** Debug switch for the image loader's bitmap pool; off in normal builds. */
    public static final boolean ENABLED = false;

    private BuildFlags() {
    }
}
