/*
 * Makes a serializer accept null, returning it unchanged when its descriptor already marks it
 * nullable so it is never wrapped twice.
 */
package app.launcher;

import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.KSerializer;

public final class SerializerHelperKt {
    public static <T> KSerializer<T> nullable(KSerializer<T> serializer) {
        if (serializer.getDescriptor().isNullable()) {
            return serializer;
        }
        return new NullableSerializer<>(serializer);
    }
}
