package support;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** The weather models' name for the missing-field error of the generated serializers (lib.SerializationErrors). */
public final class SerializationExceptions {
    private SerializationExceptions() {
    }

    public static void throwMissingFieldException(int seenMask, int goldenMask, SerialDescriptor descriptor) {
        lib.SerializationErrors.throwMissingFieldException(seenMask, goldenMask, descriptor);
    }
}
