package app.launcher;

/** An entry of CacheHolder's cache; the first commit names no members. */
public final class CachedEntry {
}
