package app.launcher;

/**
 * One entry of a zip archive as its local file header gives it. An entry with centralDirectory set
 * marks the end of the entries; one with a null name marks the end of the stream.
 */
public final class ZipEntryInfo {
    public final String name;
    /** The entry's stored (compressed) size in bytes. */
    public final long size;
    public final int method;
    public final boolean directory;
    public final boolean centralDirectory;
    public final byte[] extra;

    public ZipEntryInfo(String name, long size, int method, boolean directory, boolean centralDirectory, byte[] extra) {
        this.name = name;
        this.size = size;
        this.method = method;
        this.directory = directory;
        this.centralDirectory = centralDirectory;
        this.extra = extra;
    }
}
