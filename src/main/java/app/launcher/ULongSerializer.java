/*
 * Serializes UnsignedLong as an inline value named kotlin.ULong over a plain long. Writing sends
 * its long field through unchanged, and reading wraps the decoded long back into an UnsignedLong.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final InlineDescriptor descriptor = 
            InlineDescriptorFactory.create("kotlin.ULong", LongValueSerializer.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        long data = ((UnsignedLong) obj).data;
        // encodeInline returns the encoder for the wrapped value, so the long has to be written
        // through it and not through the outer encoder.
        encoder.encodeInline(descriptor).encodeLong(data);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Mirrors serialize: the same descriptor opens the inline decoder before the long is read.
        long value = decoder.decodeInline(descriptor).decodeLong();
        return new UnsignedLong(value);
    }
}
