/*
 * A shared singleton plus a weak-keyed map from wake locks to string tags. An entry can vanish
 * once its lock is garbage-collected.
 */
package app.launcher;

import android.os.PowerManager;

import java.util.WeakHashMap;

public final class WakeLockTracker {
    public static final WakeLockTracker instance = new WakeLockTracker();
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLockTags = new WeakHashMap<>();
}
