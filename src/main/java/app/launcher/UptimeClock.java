package app.launcher;

import kotlin.time.TimeSource;
import android.os.SystemClock;

public final class UptimeClock implements TimeSource {
    @Override
    public final long now() {
        return SystemClock.uptimeMillis();
    }
}
