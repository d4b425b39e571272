package app.launcher;

/** A cached flag value; the callers only name the type. */
public final class ValueCache {
}
