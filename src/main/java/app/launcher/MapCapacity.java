package app.launcher;

import kotlin.collections.MapsKt;

/**
 * Initial capacity for a hash map or set that must hold a number of entries without resizing.
 */
public final class MapCapacity {
    private MapCapacity() {
    }

    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
