/*
 * Serializes UnsignedByte values through kotlinx.serialization as an inline kotlin.UByte over a
 * byte primitive. serialize unwraps the stored byte and writes it through an inline encoder for
 * the shared descriptor. deserialize reads a byte through the matching inline decoder and wraps it
 * again.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UByteSerializer implements KSerializer {

    public static final UByteSerializer INSTANCE = new UByteSerializer();

    public static final InlineDescriptor descriptor = DescriptorFactory.inlineDescriptor("kotlin.UByte", BytePrimitive.BYTE);

    @Override
    public final Object deserialize(Decoder decoder) {
        byte value = decoder.decodeInline(descriptor).decodeByte();
        return new UnsignedByte(value);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast requires an UnsignedByte; any other object throws ClassCastException.
        byte value = ((UnsignedByte) obj).data;
        encoder.encodeInline(descriptor).encodeByte(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
