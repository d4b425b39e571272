package app.launcher;

/** A cached entry that CacheExpiryPolicy checks: its key, when it was made and how long it lives (seconds). */
public final class CacheEntry {
    public String key;
    public long createdAt;
    public long ttl;
}
