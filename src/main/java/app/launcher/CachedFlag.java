/*
 * Resolves a keyed flag value: an explicit value wins, and the default is returned when
 * CollectionProvider.cachedValue is null. On the main thread only the cached value is read.
 * Elsewhere, every flag in Constants2.entries has its cache refreshed from its supplier, and then
 * this flag's supplier is called directly, falling back to the default when it is missing or
 * throws.
 */
package app.launcher;

import java.util.List;

public final class CachedFlag {
    public static final Object cacheLock = new Object();
    public final Object defaultValue;
    public final Object extraValue;
    public final String key;
    public final Supplier parent;
    public final Object valueLock = new Object();
    /**
     * Volatile and written under the class-wide cacheLock, so main-thread reads see values stored
     * by worker refreshes.
     */
    public volatile Object cachedValue = null;

    public CachedFlag(String key, Object defaultValue, Object extraValue, Supplier compute) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.extraValue = extraValue;
        this.parent = compute;
    }

    public final Object resolve(Object value) {
        synchronized (this.valueLock) {
        }
        if (value != null) {
            return value;
        }
        if (CollectionProvider.cachedValue == null) {
            return this.defaultValue;
        }
        synchronized (CachedFlag.cacheLock) {
            if (ThreadUtils.isMainThread()) {
                if (this.cachedValue == null) {
                    return this.defaultValue;
                }
                return this.cachedValue;
            }
        }
        try {
            for (CachedFlag entry : (List<CachedFlag>) Constants2.entries) {
                if (ThreadUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value2 = null;
                // A supplier throwing IllegalStateException leaves that entry's cache null, so
                // main-thread reads of that flag fall back to its default.
                try {
                    if (entry.parent != null) {
                        value2 = entry.parent.get();
                    }
                } catch (IllegalStateException e) {
                }
                synchronized (CachedFlag.cacheLock) {
                    entry.cachedValue = value2;
                }
            }
        } catch (SecurityException e2) {
        }
        if (this.parent == null) {
            return this.defaultValue;
        }
        try {
            return this.parent.get();
        } catch (SecurityException e3) {
            return this.defaultValue;
        } catch (IllegalStateException e4) {
            return this.defaultValue;
        }
    }
}
