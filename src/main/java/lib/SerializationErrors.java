package lib;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The missing-field error of the generated serializers: the library's own check, which names each
 * element whose bit is in goldenMask but not in seenMask.
 */
public final class SerializationErrors {
    private SerializationErrors() {
    }

    public static void throwMissingFieldException(int seenMask, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seenMask, goldenMask, descriptor);
    }
}
