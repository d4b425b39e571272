/*
 * Exposes one boolean flag, defined once at class load under the shared content URI with default
 * true. get unboxes its current value, and init does nothing.
 */
package app.launcher;

import android.net.Uri;

public final class HealthMonitorStackTraceFlag implements FlagSource {
    public static final BooleanFlag flag;

    static {
        Uri uriContentUri = FlagUris.contentUri();
        flag = new FlagFactory(uriContentUri, true, true).defineBoolean("measurement.fix_health_monitor_stack_trace", true);
    }

    public final boolean get() {
        return ((Boolean) flag.get()).booleanValue();
    }

    public void init() {
    }
}
