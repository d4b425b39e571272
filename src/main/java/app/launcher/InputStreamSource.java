/*
 * Adapts an InputStream into a source that fills a segmented buffer. Each read checks the timeout
 * deadline first. It then reads straight into the sink's writable tail segment, at most one
 * segment's free space at a time. It returns the byte count, or -1 at end of stream.
 * AssertionErrors that mark I/O failures become IOExceptions. All throwables leave through
 * sneakyThrow, so read declares none.
 */
package app.launcher;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements StreamSource {
    public final InputStream input;
    public final IoTimeout timeout;

    public InputStreamSource(InputStream input, IoTimeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            // A zero-byte request returns at once, without checking the deadline or touching the
            // stream.
            if (byteCount == 0) return 0;
            if (!(byteCount >= 0)) {
                throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
            }

            try {
                timeout.checkDeadline();
                BufferSegment tail = sink.writableSegment(1);
                // Caps the copy at the tail's free space in an 8192-byte segment. Example:
                // byteCount 100000 with tail.limit 8000 reads at most 192 bytes.
                int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                int bytesRead = input.read(tail.data, tail.limit, maxToCopy);
                if (bytesRead == -1) {
                    // The tail was only taken for this read and is still empty, so it is unlinked
                    // from the sink and returned to the pool.
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        BufferSegmentPool.recycle(tail);
                    }
                    return -1;
                }
                // Advances the segment's limit and the buffer's total size together, so both count
                // the same bytes.
                tail.limit += bytesRead;
                sink.size += bytesRead;
                return bytesRead;
            } catch (AssertionError e) {
                // Only assertion errors that the check classifies as I/O failures are wrapped. Any
                // other assertion error is rethrown unchanged.
                if (StreamErrors.isIoAssertion(e)) {
                    throw new IOException(e);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Lets any throwable, including the checked IOException, escape read without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final IoTimeout timeout() {
        return timeout;
    }

    @Override
    public final void close() throws IOException {
        input.close();
    }

    @Override
    public final String toString() {
        return "source(" + input + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
