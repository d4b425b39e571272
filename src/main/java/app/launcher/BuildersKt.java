package app.launcher;

import kotlinx.serialization.SerializationException;

/** Builder helpers. */
public final class BuildersKt {
    private BuildersKt() {
    }

    /** Throws: no serializer for the subclass is registered in the base class's polymorphic scope. */
    public static void throwMissing(String className, KeyedMatcher base) {
        throw new SerializationException("Serializer for subclass '" + className + "' is not found in the polymorphic scope of '" + base.getKey() + "'.");
    }
}
