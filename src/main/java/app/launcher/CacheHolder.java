/*
 * Process-wide singleton owning one shared string-keyed cache, constructed with a bound of 20.
 */
package app.launcher;

public final class CacheHolder {

    public static final CacheHolder INSTANCE = new CacheHolder();

    public final BoundedCache<String, CachedEntry> cache = new BoundedCache<>(20);
}
