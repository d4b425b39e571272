/*
 * Recognises the descriptors of the four unsigned integer serializers.
 */
package app.launcher;

import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class KnownSerializers {
    public static final Set<SerialDescriptor> DESCRIPTORS = Sets.setOf(new SerialDescriptor[]{UnsignedIntSerializer.descriptor,
            UnsignedLongSerializer.descriptor, UnsignedByteSerializer.descriptor,
            UnsignedShortSerializer.descriptor});

    public static final boolean isUnsignedInline(final SerialDescriptor serialDescriptor) {
        // Two conditions must both hold: hI5mirt7dBVbXHN7HNMyDnkkZ must pass, and the descriptor
        // must be one of the four in DESCRIPTORS.
        return serialDescriptor.hI5mirt7dBVbXHN7HNMyDnkkZ() && KnownSerializers.DESCRIPTORS.contains(serialDescriptor);
    }
}
