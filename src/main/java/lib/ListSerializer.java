/*
 * Hands every call to the library's built-in list serializer for the given element serializer, so
 * the descriptor, the encoded form and the decoding are all the library's own.
 */
package lib;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * A list whose elements the given serializer writes and reads: the library's list serializer.
 */
public class ListSerializer<E> implements KSerializer<List<E>> {
    /**
     * Built once in the constructor; the descriptor, serialize and deserialize all forward to this
     * one instance.
     */
    private final KSerializer<List<E>> list;

    public ListSerializer(KSerializer<E> element) {
        this.list = BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return list.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, List<E> value) {
        list.serialize(encoder, value);
    }

    @Override
    public List<E> deserialize(Decoder decoder) {
        return list.deserialize(decoder);
    }
}
