package app.launcher;

/**
 * Mutable download entry; id, label, file path and byte counts change after construction, while
 * the package name, title, offsets and timestamp stay fixed.
 */
public final class DownloadRecord implements DownloadInfo {

    public String label;
    public final String packageName;
    public byte[] data;
    public final long startOffset;
    public int id;
    public long downloadedBytes;
    public long totalBytes;
    public String filePath;
    public int status;
    public final int flags;
    public long sizeLimit;
    public final int groupId;
    public Long parentId;
    public int priority;
    public int retries;
    public final long timestamp;
    public long endOffset;
    public final String title;

    @Override
    public final long getEndOffset() {
        return this.endOffset;
    }

    @Override
    public final long getDownloadedBytes() {
        return this.downloadedBytes;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final int getRetries() {
        return this.retries;
    }

    @Override
    public final long getSizeLimit() {
        return this.sizeLimit;
    }

    @Override
    public final long getStartOffset() {
        return this.startOffset;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final long getTotalBytes() {
        return this.totalBytes;
    }

    @Override
    public final int getStatus() {
        return this.status;
    }

    /**
     * The final parameter is stored as parentId and may be null.
     */
    public DownloadRecord(int id, String packageName, String title, long timestamp, int retries, int priority, long startOffset, long downloadedBytes, long endOffset, long totalBytes, int status, int flags, long sizeLimit, int groupId, Long valueProvider) {
        this.id = id;
        this.packageName = packageName;
        this.title = title;
        this.timestamp = timestamp;
        this.retries = retries;
        this.priority = priority;
        this.startOffset = startOffset;
        this.downloadedBytes = downloadedBytes;
        this.endOffset = endOffset;
        this.totalBytes = totalBytes;
        this.status = status;
        this.flags = flags;
        this.sizeLimit = sizeLimit;
        this.groupId = groupId;
        // parentId is the only field besides label and filePath that can be null.
        this.parentId = valueProvider;
    }

    @Override
    public final void setId(int id) {
        this.id = id;
    }

    /**
     * Not part of DownloadInfo; only callers holding a DownloadRecord can change the total.
     */
    public final void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    @Override
    public final String getFilePath() {
        return filePath;
    }

    @Override
    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
    }

    @Override
    public final String getPackageName() {
        return packageName;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final String toString() {
        // Prints only the label and package name; the label may print as null until it is set.
        return "AE(l='" + getLabel() + "', pn='" + packageName + "')";
    }

    @Override
    public final Long getParentId() {
        return parentId;
    }
}
