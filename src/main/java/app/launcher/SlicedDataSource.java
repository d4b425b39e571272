/*
 * Exposes a clamped byte range of an upstream source as a source of its own, translating and
 * trimming each openStream request into that range.
 */
package app.launcher;

import java.io.IOException;
import java.io.InputStream;

public final class SlicedDataSource extends StreamSource {
    public final StreamSource upstream;
    public final long start;
    public final long end;

    public SlicedDataSource(SeekableStreamSource source, long offset, long length) {
        this.upstream = source;
        // Both ends are clamped into 0..upstream size: with size 100, offset 90 and length 20,
        // start is 90, end is 100 and size is 10.
        long clampPosition = clampPosition(offset);
        this.start = clampPosition;
        this.end = clampPosition(clampPosition + length);
    }

    /**
     * Releases nothing and leaves the upstream open.
     */
    @Override
    public final void close() {
    }

    public final long clampPosition(long position) {
        return position < 0 ? 0L : position > upstream.size() ? upstream.size() : position;
    }

    @Override
    public final InputStream openStream(long offset, long length) throws IOException {
        // Offsets are relative to start and lengths are capped at end: with start 90 and end 100,
        // offset 5 and length 50 open upstream at 95 for 5 bytes.
        long clampPosition = Math.min(clampPosition(start + offset), end);
        return upstream.openStream(clampPosition, Math.min(length, end - clampPosition));
    }

    @Override
    public final long size() {
        return end - start;
    }
}
