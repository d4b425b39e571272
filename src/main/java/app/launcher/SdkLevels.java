/*
 * Evaluates Android API-level checks once, when the class initializes, and exposes them as
 * constant flags. Each flag compares the running device's SDK_INT against one threshold, so
 * callers can branch on platform features without repeating version checks.
 */
package app.launcher;

import android.os.Build;

public final class SdkLevels {
    /** Light status bars exist from API 23 (Android M). */
    public static final boolean isAtLeastM = Build.VERSION.SDK_INT >= 23;
    public static final boolean atLeastApi22;
    public static final boolean atLeastApi23;
    public static final boolean atLeastApi24;
    public static final boolean atLeastApi25;
    public static final boolean atLeastApi26;
    public static final boolean atLeastApi27;
    public static final boolean atLeastApi28;
    public static final boolean atLeastApi29;
    public static final boolean atLeastApi30;
    public static final boolean atLeastApi31;
    public static final boolean atLeastApi33;
    /** Night mode can follow a system dark setting (Android 9 devices offer one). */
    public static final boolean supportsFollowSystemNightMode;

    static {
        // SDK_INT is read once into a local. For example, on an API 29 device every flag up to
        // atLeastApi29 is true and atLeastApi30 and later are false.
        int i = Build.VERSION.SDK_INT;
        atLeastApi22 = i >= 22;
        atLeastApi23 = i >= 23;
        atLeastApi24 = i >= 24;
        atLeastApi25 = i >= 25;
        atLeastApi26 = i >= 26;
        atLeastApi27 = i >= 27;
        atLeastApi28 = i >= 28;
        atLeastApi29 = i >= 29;
        atLeastApi30 = i >= 30;
        atLeastApi31 = i >= 31;
        atLeastApi33 = i >= 33;
        // Uses the same threshold as atLeastApi28.
        supportsFollowSystemNightMode = i >= 28;
    }
}
