package app.launcher;

import java.util.HashMap;

/** A map of keys to values (Registry.callbacks). */
public final class CompactMap<K, V> extends HashMap<K, V> {
}
