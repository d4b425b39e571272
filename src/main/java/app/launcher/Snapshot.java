package app.launcher;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks a Java class that stands for a read-only Kotlin collection type (an iterator, a map), as
 * Kotlin's own mapped-type marker does.
 */
public interface Snapshot extends KMappedMarker {
}
