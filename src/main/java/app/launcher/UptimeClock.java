package app.launcher;

import android.os.SystemClock;

public final class UptimeClock implements TimeSource {
    @Override
    public final long now() {
        return SystemClock.uptimeMillis();
    }
}
