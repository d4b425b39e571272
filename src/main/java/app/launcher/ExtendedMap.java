/*
 * Map that is also a Snapshot and exposes an underlying object through getDelegate.
 */
package app.launcher;

import java.util.Map;

public interface ExtendedMap<K, V> extends Map<K, V>, Snapshot {
    Object getDelegate();
}
