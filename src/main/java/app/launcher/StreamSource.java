package app.launcher;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A source of bytes of a known size that opens a stream over any part of itself (SlicedDataSource
 * takes a part of another one).
 */
public abstract class StreamSource implements Closeable {
    public abstract long size();

    /** A stream over length bytes starting at offset. */
    public abstract InputStream openStream(long offset, long length) throws IOException;

    @Override
    public abstract void close() throws IOException;

    /** A stream read from a source, drained by StreamDrainer. */
    public abstract static class Reader extends InputStream {
    }
}
