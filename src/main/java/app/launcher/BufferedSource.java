/*
 * Declares a buffered byte source that is also an NIO readable channel, offering typed reads,
 * string and line decoding, lookahead, skipping, option selection and access to its backing
 * segment buffer.
 */
package app.launcher;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends RawSource, ReadableByteChannel {
    long indexOfByteString(ImmutableBytes byteString);

    SegmentBuffer buffer();

    String readString(Charset charset);

    ImmutableBytes readByteString(long byteCount) throws EOFException;

    int select(SelectOptions trieOptions);

    int readIntLe() throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    /**
     * Unlike require, a shortage is reported as a false result rather than an EOFException.
     */
    boolean request(long byteCount);

    String readUtf8Line() throws EOFException;

    void skip(long byteCount) throws EOFException;

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    long readAll(ByteSink sink);

    void require(long byteCount) throws EOFException;

    boolean exhausted();
}
