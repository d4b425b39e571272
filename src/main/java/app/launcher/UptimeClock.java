/*
 * Returns milliseconds since boot, not counting deep sleep, from SystemClock.uptimeMillis.
 */
package app.launcher;

import android.os.SystemClock;

public final class UptimeClock {
    public final long now() {
        return SystemClock.uptimeMillis();
    }
}
