package app.launcher;

import android.os.Build;

/** Platform features the home page's layout depends on. */
public final class DeviceCompat {
    /** System gesture insets (WindowInsets' system gestures type) are reported from Android 10 on. */
    public static final boolean supportsGestureInsets = Build.VERSION.SDK_INT >= 29;

    private DeviceCompat() {
    }
}
