/*
 * Serves a cache entry's body as a buffered source. The first source() call opens the file through
 * the FileSystem and buffers it, and later calls reuse that buffer. close() shuts the buffer and
 * the extra closeable. Both methods are synchronized on the instance, so opening and closing can't
 * interleave. trailers() always returns null.
 */
package app.launcher;

import java.io.Closeable;

public final class SourceBody extends SourceBase {
    public boolean closed;
    public RealBufferedSource bufferedSource;
    public final CacheStore cache;
    public final FileSystem source;
    public final String key;
    public final Closeable closeable;
    public final Listener trailers;

    public SourceBody(CacheStore cacheStore, FileSystem fileSystem, String key, Closeable closeable) {
        this.cache = cacheStore;
        this.source = fileSystem;
        this.key = key;
        this.closeable = closeable;
        this.trailers = null;
    }

    @Override
    public final synchronized BufferedSource source() {
        // Checking the closed flag before the lazy open means a closed body never reopens the
        // file, and reading after close throws IllegalStateException.
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        } else {
            RealBufferedSource realBufferedSource = this.bufferedSource;
            if (realBufferedSource != null) {
                return realBufferedSource;
            } else {
                Source fileSource = this.source.source(this.cache);
                RealBufferedSource buffer = new RealBufferedSource(fileSource);
                this.bufferedSource = buffer;
                return buffer;
            }
        }
    }
    @Override
    public final synchronized void close() {
        // The flag is set before anything is closed, so later source() calls fail even if closing
        // is interrupted.
        this.closed = true;
        RealBufferedSource realBufferedSource = this.bufferedSource;
        if (realBufferedSource != null) {
            ConfigKeys.closeQuietly((Closeable) realBufferedSource);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            ConfigKeys.closeQuietly(closeable);
        }
    }
    @Override
    public final Listener trailers() {
        return this.trailers;
    }
}
