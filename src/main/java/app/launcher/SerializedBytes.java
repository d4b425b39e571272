/*
 * Request payload backed by a slice of a byte array. It reports its length from size and writes
 * exactly that slice when encoded.
 */
package app.launcher;

public final class SerializedBytes extends RequestPayload {
    public final PayloadType descriptor;
    public final int size;
    public final byte[] payload;
    public final int offset;

    @Override
    public final long getSize() {
        return this.size;
    }

    @Override
    public final PayloadType getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void encode(OutputSink encoder) {
        int size = this.size;
        // Writes size bytes starting at offset: with offset 4 and size 10, bytes 4 through 13 of
        // payload.
        encoder.write(this.payload, this.offset, size);
    }

    public SerializedBytes(int size, int offset, PayloadType descriptor, byte[] payload) {
        this.descriptor = descriptor;
        this.size = size;
        this.payload = payload;
        this.offset = offset;
    }
}
