/*
 * Abstract encoder for a varint-based wire format: the static helpers predict how many bytes a
 * value will take, so length prefixes can be sized before a body is written, and subclasses do the
 * actual writes of tags, varints, fixed-width numbers, strings and nested messages. Each varint
 * byte carries seven payload bits, so the size helpers count how many seven-bit groups are left
 * once the low bits are masked off.
 */
package app.launcher;

import java.util.logging.Logger;

public abstract class CodedOutputStream extends AbstractOutput {
    public static final Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
    public static final boolean IS_ANDROID = Platform.IS_ANDROID;
    public OutputWriter writer;

    public CodedOutputStream() {}

    public CodedOutputStream(int i) {}

    public static int computeInt32SizeNoTag(int i) {
        // Negative ints are sign-extended to 64 bits on the wire, so they always take the full
        // 10-byte varint; non-negative ones use the unsigned size.
        if (i >= 0) {
            return computeUInt32SizeNoTag(i);
        }
        return 10;
    }

    // Counts the tag twice, once before and once after the body.
    @Deprecated
    public static int computeGroupSize(int i, Schema schema, SchemaMessage schemaMessage) {
        int size = ((SchemaAdapter)schema).getSerializedSize(schemaMessage);
        // The tag is the field number shifted left three bits, which leaves the low wire-type bits
        // zero.
        int tagSize = computeUInt32SizeNoTag(i << 3);
        return tagSize + tagSize + size;
    }

    public static int computeStringSizeNoTag(String str) {
        int length;

        try {
            length = Utf8.encodedLength(str);
        } catch (UnpairedSurrogateException e) {
            // A string with an unpaired surrogate cannot be measured directly, so the length of
            // the JDK's own UTF-8 encoding, which substitutes for the bad character, is used
            // instead.
            length = str.getBytes(Charsets.UTF_8).length;
        }
        // Example: "héllo" is 6 UTF-8 bytes, and that length fits in one varint byte, giving 7.
        return computeUInt32SizeNoTag(length) + length;
    }

    public static int computeUInt32SizeNoTag(int i) {
        // Each mask clears the low 7, 14, 21 or 28 bits; if nothing is left, the value fits in
        // that many bytes. Example: 300 survives the first mask (256) but not the second, so it
        // takes 2 bytes; any negative int keeps its sign bit and takes 5.
        if ((i & -128) == 0) {
            return 1;
        } else if ((i & -16384) == 0) {
            return 2;
        } else if (((-2097152) & i) == 0) {
            return 3;
        } else {
            return (i & -268435456) == 0 ? 4 : 5;
        }
    }

    public static int computeUInt64SizeNoTag(long j) {
        // Same test carried to 64 bits in seven-bit steps; a set sign bit needs the tenth byte.
        if ((j & -128L) == 0) {
            return 1;
        } else if ((j & -16384L) == 0) {
            return 2;
        } else if ((j & -2097152L) == 0) {
            return 3;
        } else if ((j & -268435456L) == 0) {
            return 4;
        } else if ((j & -34359738368L) == 0) {
            return 5;
        } else if ((j & -4398046511104L) == 0) {
            return 6;
        } else if ((j & -562949953421312L) == 0) {
            return 7;
        } else if ((j & -72057594037927936L) == 0) {
            return 8;
        } else {
            return (j & Long.MIN_VALUE) == 0 ? 9 : 10;
        }
    }

    public abstract void writeBool(int i, boolean z);

    public abstract void writeEnumNoTag(int i);

    public abstract void writeFixed32(int i, int i2);

    public abstract void writeFixed64(int i, long j);

    public abstract void writeInt64NoTag(long j);

    public abstract void writeMessage(int i, AbstractPrefsBase value);

    public abstract void writeRawByte(byte value);

    public abstract void writeRawLengthPrefix(int i);

    public abstract void writeRawVarint32(int i);

    public abstract void writeRawVarint64(long j);

    public abstract void writeSInt32(int i, int i2);

    public abstract void writeString(String str, int i);

    public abstract void writeTag(int i, int i2);

    public abstract void writeUInt32(int i, int i2);

    public abstract void writeUInt64(int i, long j);
}
