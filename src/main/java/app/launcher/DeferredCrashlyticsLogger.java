/*
 * Stands in for a session logger that arrives later through a Deferred. Log calls are wrapped as
 * entries and handed to the deferred, so they are delivered once it is available. The query
 * methods read the delegate reference and give negative or no-op answers while it is empty.
 */
package app.launcher;

import kotlinx.coroutines.Deferred;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredCrashlyticsLogger implements SessionLogger {
    public static final NoOpSessionLogger NO_OP = new NoOpSessionLogger();
    public final AtomicReference<SessionLogger> delegate = new AtomicReference<>(null);
    public final Deferred<SessionLogger> deferredLogger;

    public DeferredCrashlyticsLogger(Deferred<SessionLogger> deferredLogger) {
        this.deferredLogger = deferredLogger;
        // The listener is registered before any log call can queue an entry.
        SessionListener listener = new SessionListener(this);
        ((DeferredImpl) deferredLogger).whenAvailable(listener);
    }

    @Override
    public final void log(String s, String s1, long l, SessionData data) {
        Log.isLoggable("FirebaseCrashlytics", 2);
        // Each call creates its own entry, so calls made before the logger is ready are queued one
        // by one rather than dropped.
        LogEntry entry = new LogEntry(s, s1, l, data);
        ((DeferredImpl) deferredLogger).whenAvailable(entry);
    }

    @Override
    public final boolean isEnabled() {
        // With no delegate, this returns false instead of blocking on the deferred.
        SessionLogger logger = delegate.get();
        return logger != null && logger.isEnabled();
    }

    // Falls back to a no-op session while no delegate is set.
    @Override
    public final Session getSession(String s) {
        SessionLogger logger = delegate.get();
        return logger == null ? NO_OP : logger.getSession(s);
    }

    @Override
    public final boolean hasSession(String s) {
        // An empty delegate means no session is reported, which matches the no-op fallback in
        // getSession.
        SessionLogger logger = delegate.get();
        return logger != null && logger.hasSession(s);
    }

    public static final class NoOpSessionLogger implements Session {
    }
}
