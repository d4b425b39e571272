/*
 * Serializes byte arrays element by element through a byte element serializer. writeValue emits
 * the first size bytes as indexed elements, while reading appends each decoded byte to a growable
 * ByteArrayBuffer that fromBytes seeds from an existing array.
 */
package app.launcher;

public final class ByteArraySerializer extends ArrayValueSerializer {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer();

    @Override
    public final void writeValue(ElementEncoder output, Object arr, int size) {
        byte[] array = (byte[]) arr;
        // size must not exceed the array length, or indexing throws.
        for (int i = 0; i < size; i++) {
            output.writeByteElement(descriptor, i, array[i]);
        }
    }

    /**
     * Appends at the buffer's write position and then advances it by one; ensureCapacity runs
     * first so that the index is in range.
     */
    @Override
    public final void readValue(ElementDecoder input, int position, Object obj, boolean readAll) {
        ByteArrayBuffer builder = (ByteArrayBuffer) obj;
        byte value = input.readByteElement(descriptor, position);
        ArrayBuffers.ensureCapacity(builder);
        byte[] array = builder.bytes;
        int i = builder.position;
        builder.position = i + 1;
        array[i] = value;
    }

    @Override
    public final int getSize(Object obj) {
        byte[] array = (byte[]) obj;
        return array.length;
    }

    @Override
    public final Object fromBytes(Object obj) {
        byte[] values = (byte[]) obj;
        ByteArrayBuffer builder = new ByteArrayBuffer(values);
        return builder;
    }

    public ByteArraySerializer() {
        super(ByteElementSerializer.INSTANCE);
    }

    @Override
    public final Object newEmptyValue() {
        byte[] array = new byte[0];
        return array;
    }
}
