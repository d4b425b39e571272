/*
 * Holds process-wide mutable settings in static fields: a limit, an on/off switch, the start
 * uptime and this process's open-file-descriptor directory.
 */
package app.launcher;

import android.os.SystemClock;

import java.io.File;

public final class ProcessConfig {

    public static int limit = 30;
    // Uptime when this class was initialised
    public static long startUptime = SystemClock.uptimeMillis();
    public static boolean enabled = true;
    public static final File procFdDir = new File("/proc/self/fd");
    public static final ProcessConfig instance;

    static {
        ProcessConfig config = new ProcessConfig();
        instance = config;
    }
}
