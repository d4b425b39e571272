package app.launcher;

/**
 * A download entry: its ids, labels, file path, byte range and progress, and its retry state.
 */
public interface DownloadInfo {
    long getEndOffset();

    long getDownloadedBytes();

    int getId();

    int getPriority();

    int getRetries();

    long getSizeLimit();

    long getStartOffset();

    long getTimestamp();

    long getTotalBytes();

    int getStatus();

    void setId(int id);

    String getFilePath();

    void setFilePath(String filePath);

    String getLabel();

    void setLabel(String label);

    String getPackageName();

    String getTitle();

    Long getParentId();
}
