package app.launcher;

/** A cache that keeps at most a given number of entries, dropping the least recently used (CacheHolder). */
public class BoundedCache<K, V> extends android.util.LruCache<K, V> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
