package app.launcher;

import android.util.Log;

/**
 * Records a handled (non-fatal) exception on the crash reporting queue, unless a crash is being
 * handled at that moment.
 */
public final class CrashReportTask implements Runnable {
    public final CrashConfig config;
    public final long timestamp;
    public final Throwable exception;
    public final Thread thread;

    public CrashReportTask(CrashConfig config, long timestamp, Throwable exception, Thread thread) {
        this.config = config;
        this.timestamp = timestamp;
        this.exception = exception;
        this.thread = thread;
    }

    @Override
    public final void run() {
        final CrashHandler state = config.crashHandler;
        if (state == null || !state.flag.get()) {
            Log.w("CrashReport", "Non-fatal exception at " + timestamp + " on thread " + thread.getName(), exception);
        }
    }
}
