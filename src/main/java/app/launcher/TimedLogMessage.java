/*
 * Stores a duration under a key in the config's cache, unless a crash handler exists and its flag
 * is set.
 */
package app.launcher;

import java.util.concurrent.Callable;

public final class TimedLogMessage implements Callable {
  public final CrashConfig config;
  public final long timeoutMillis;
  public final String key;

  public TimedLogMessage(CrashConfig config, long timeoutMillis, String key) {
    this.config = config;
    this.timeoutMillis = timeoutMillis;
    this.key = key;
  }

  @Override
  public final Object call() {
    final CrashHandler state = config.crashHandler;
    // A missing crash handler counts the same as an unset flag, so the value is still stored.
    if (state == null || !state.flag.get()) {
      config.cache.store.put(key, timeoutMillis);
    }
    return null;
  }
}
