/*
 * Returns the current process's name by reading /proc/<pid>/cmdline, caching both the pid and the
 * name in static fields.
 */
package app.launcher;

import android.os.StrictMode;
import androidx.core.util.Preconditions;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public final class ProcessNameReader {
    public static String cachedName;
    public static int cachedPid;

    public static String getProcessName() {
        if (cachedName == null) {
            int pid = cachedPid;
            // Zero marks the pid as not yet read; a non-positive pid leaves the name null.
            if (pid == 0) {
                pid = android.os.Process.myPid();
                cachedPid = pid;
            }

            String name = null;

            if (pid > 0) {
                BufferedReader reader = null;

                try {
                    String path = "/proc/" + pid + "/cmdline";

                    // opening the file is a disk read; allow it only for this call
                    StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();

                    try {
                        BufferedReader r2 = new BufferedReader(new FileReader(path));
                        reader = r2;
                    } finally {
                        // Restoring in finally means the relaxed disk-read policy ends even if
                        // opening the file throws.
                        StrictMode.setThreadPolicy(oldPolicy);
                    }

                    String line = reader.readLine();

                    // An empty file makes readLine return null, and this throws
                    // NullPointerException, which the IOException handler below does not catch.
                    Preconditions.checkNotNull(line);

                    // trim the NUL byte
                    name = line.trim();
                } catch (IOException ignored) {
                } finally {
                    IoHelper.close(reader);
                }
            }

            // A failed read stores null, so the next call tries again.
            cachedName = name;
        }
        return cachedName;
    }
}
