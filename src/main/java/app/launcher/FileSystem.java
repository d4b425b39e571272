/*
 * Abstract file system over CacheStore paths. Metadata lookup is the primitive that
 * requireMetadata and exists build on. The static initializer chooses one shared instance: the
 * NIO-backed subclass when java.nio.file.Files can be loaded, and the legacy one otherwise.
 */
package app.launcher;

import java.io.FileNotFoundException;
import java.util.List;

public abstract class FileSystem {

    public static final LegacyFileSystem SYSTEM;

    static {
        LegacyFileSystem system;
        try {
            // Loading the class only probes whether it is available; a ClassNotFoundException on
            // an older runtime selects the fallback.
            Class.forName("java.nio.file.Files");
            system = new NioFileSystem();
        } catch (ClassNotFoundException e) {
            system = new LegacyFileSystem();
        }
        SYSTEM = system;
        // Touches the path and resource file system classes; the results are not kept.
        String separator = CacheStore.SEPARATOR;
        CacheStore.Companion.get(System.getProperty("java.io.tmpdir"), false);
        new ClassLoaderHolder(ClassLoaderHolder.class.getClassLoader());
    }

    public abstract FileMetadata metadataOrNull(CacheStore file);

    /**
     * Turns a null lookup into FileNotFoundException. That exception, and anything metadataOrNull
     * throws, leaves through sneakyThrow unchanged and undeclared.
     */
    public final FileMetadata requireMetadata(CacheStore file) {
        try {
            FileMetadata metadata = metadataOrNull(file);
            if (metadata != null) {
                return metadata;
            }
            throw new FileNotFoundException("no such file: " + file);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean exists(CacheStore file) {
        return metadataOrNull(file) != null;
    }

    public abstract FileHandle openFileHandle(CacheStore file);

    public abstract List<CacheStore> list(CacheStore dir);

    public abstract Sink appendingSink(CacheStore file);

    public abstract Sink sink(CacheStore file);

    public abstract Source source(CacheStore file);

    public abstract void delete(CacheStore file);

    public abstract void atomicMove(CacheStore source, CacheStore target);

    public abstract void createDirectory(CacheStore dir);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable is what gets thrown; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
