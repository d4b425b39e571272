/*
 * Presents the first length bytes of the inherited array as a fixed-size byte sequence; byteAt
 * checks the index against length, while byteAtUnchecked reads the array directly.
 */
package app.launcher;

public final class ByteArraySlice extends ByteStringBase {

    @Override
    public final int size() {
        return this.length;
    }

    public ByteArraySlice(byte[] bytesParam, int size) {
        super(bytesParam);
        AbstractPrefsBase.checkRange(0, size, bytesParam.length);
        this.length = size;
    }

    @Override
    public final byte byteAt(int index) {
        int size = this.length;
        // negative if index < 0 or index >= size
        if ((size - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(ObjectChecks.concat("Index < 0: ", index));
            } else {
                throw new ArrayIndexOutOfBoundsException(Strings.concat("Index > length: ", index, ", ", size));
            }
        }
        return bytes[index];
    }

    @Override
    public final byte byteAtUnchecked(int index) {
        return bytes[index];
    }

    @Override
    public final void releaseResources() {
    }

    public final int length;
}
