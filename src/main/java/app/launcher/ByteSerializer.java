/*
 * Serializes Byte values for kotlinx.serialization. One shared instance reports a primitive
 * descriptor named kotlin.Byte of kind BYTE, and encoding and decoding go straight to the
 * encoder's and decoder's byte methods.
 */
package app.launcher;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE =
        new ByteSerializer();

    public static final PrimitiveDescriptor descriptor =
        new PrimitiveDescriptor(

            "kotlin.Byte",

            PrimitiveKind.BYTE
                .INSTANCE

        );

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeByte();
    }

    @Override
    public final void serialize(
        Encoder encoder,

        Object value
    ) {
        // Any Number is accepted and narrowed to its low eight bits, so 300 is written as 44; a
        // value that is not a Number throws ClassCastException.
        encoder.encodeByte(
            ((Number) value).byteValue()
        );
    }
}
