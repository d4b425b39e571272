/*
 * A Java-callable factory that wraps a serial name and primitive kind in a new PrimitiveDescriptor
 * on each call.
 */
package app.launcher;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** Makes the descriptors of primitive values. */
public final class PrimitiveDescriptors {
    private PrimitiveDescriptors() {
    }

    public static PrimitiveDescriptor create(String serialName, PrimitiveKind kind) {
        return new PrimitiveDescriptor(serialName, kind);
    }
}
