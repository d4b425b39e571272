package app.launcher;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * State of the crash handler: the flag is set while a crash is being handled, so queued
 * non-fatal records are skipped during that time.
 */
public final class CrashHandler {
    public final AtomicBoolean flag = new AtomicBoolean(false);
}
