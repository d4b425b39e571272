package app.launcher;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Collects the bytes of one local file header for ZipEntryInputStream: first its 30 fixed bytes,
 * then the name and extra field whose lengths they give. length is the whole header's length once
 * the fixed part is in (30 before). A complete header is read into an entry and the buffer starts
 * over for the next one.
 */
public final class ZipHeaderBuffer {
    static final int LOCAL_HEADER = 0x04034b50;
    static final int FIXED_LENGTH = 30;

    public byte[] bytes = new byte[64];
    public int count;
    public int length = FIXED_LENGTH;

    public void append(byte[] buffer, int offset, int n) {
        if (count + n > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, count + n));
        }
        System.arraycopy(buffer, offset, bytes, count, n);
        count += n;
    }

    public ZipEntryInfo readEntry() {
        if (count < FIXED_LENGTH) {
            reset();
            return new ZipEntryInfo(null, -1L, -1, false, false, null);
        }
        if (readInt(0) != LOCAL_HEADER) {
            // Any other signature starts the central directory (or what follows the entries).
            reset();
            return new ZipEntryInfo(null, -1L, -1, false, true, null);
        }
        int method = readShort(8);
        long size = readInt(18) & 0xFFFFFFFFL;
        int nameLength = readShort(26);
        int extraLength = readShort(28);
        length = FIXED_LENGTH + nameLength + extraLength;
        if (count < length) {
            // Only the fixed part is in: the name and extra field come next.
            return new ZipEntryInfo(null, size, method, false, false, null);
        }
        String name = new String(bytes, FIXED_LENGTH, nameLength, StandardCharsets.UTF_8);
        byte[] extra = Arrays.copyOfRange(bytes, FIXED_LENGTH + nameLength, length);
        reset();
        return new ZipEntryInfo(name, size, method, name.endsWith("/"), false, extra);
    }

    private void reset() {
        count = 0;
        length = FIXED_LENGTH;
    }

    private int readShort(int at) {
        return (bytes[at] & 0xFF) | (bytes[at + 1] & 0xFF) << 8;
    }

    private int readInt(int at) {
        return readShort(at) | readShort(at + 2) << 16;
    }
}
