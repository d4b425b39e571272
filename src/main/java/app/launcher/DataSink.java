package app.launcher;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Destination to which data can be written.
 */
public interface DataSink extends Closeable, Flushable {
    /**
     * Called to move byteCount bytes from source into this destination.
     */
    void write(SegmentBuffer source, long byteCount);

    WriteTimeout timeout();

    @Override
    void close();

    @Override
    void flush();
}
