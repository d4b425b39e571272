/*
 * Static pass-through helpers over framework calls for app-op checks, window insets and service
 * binding, with no state of their own.
 */
package app.launcher;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

public final class ApiCompat {
    /**
     * Yields the usage-stats app-op mode for this uid and package; the NoThrow call reports a
     * denial as a mode value instead of throwing SecurityException.
     */
    public static int checkUsageStatsOp(AppOpsManager appOpsManager, int uid, String packageName) {
        return appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", uid, packageName);
    }

    public static void ensureLoaded() {
    }

    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    /**
     * Wrapper around {@link Context#bindService(Intent, int, Executor, ServiceConnection)}
     */
    public static boolean bindServiceCompat(int flags, Context context, Intent service, ServiceConnection conn, Executor executor) {
        // The arguments are reordered here: callers pass flags first, but the framework call takes
        // them second.
        return context.bindService(service, flags, executor, conn);
    }
}
