package app.launcher;

import android.os.Build;

/** PendingIntent.FLAG_MUTABLE on API 31 and later, otherwise no flag. */
public final class LocationFlags {
    /**
     * 33554432 is FLAG_MUTABLE; older releases get 0, adding nothing.
     */
    public static final int MUTABILITY_FLAG = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
