package app.launcher;

import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Mutable download entry; id, label, file path and byte counts change after construction, while
 * the package name, title, offsets and timestamp stay fixed.
 * Stored as a row of the App table: title is its activity (class_name), timestamp its profile
 * serial (user).
 */
@Entity(tableName = "App")
public final class DownloadRecord implements DownloadInfo {

    @ColumnInfo(name = "label") public String label;
    @ColumnInfo(name = "package_name") public final String packageName;
    @ColumnInfo(name = "data") public byte[] data;
    @ColumnInfo(name = "start_offset") public final long startOffset;
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") public int id;
    @ColumnInfo(name = "downloaded_bytes") public long downloadedBytes;
    @ColumnInfo(name = "total_bytes") public long totalBytes;
    @ColumnInfo(name = "file_path") public String filePath;
    @ColumnInfo(name = "status") public int status;
    @ColumnInfo(name = "flags") public int flags;
    @ColumnInfo(name = "size_limit") public long sizeLimit;
    @ColumnInfo(name = "group_id") public final int groupId;
    @ColumnInfo(name = "parent_id") public Long parentId;
    @ColumnInfo(name = "priority") public int priority;
    @ColumnInfo(name = "retries") public int retries;
    @ColumnInfo(name = "user") public final long timestamp;
    @ColumnInfo(name = "end_offset") public long endOffset;
    @ColumnInfo(name = "class_name") public final String title;
    /** The user's label (ItemUpdateTask), shown while flag 0x20 is set; null until the app is renamed. */
    @ColumnInfo(name = "custom_label") public String customLabel;
    /** The shown label's search key (LabelFormatter). */
    @ColumnInfo(name = "label_key") public String labelKey;
    /** The icon the user chose (HomeScreen.applyIcon); null for the app's own icon. */
    @Embedded(prefix = "custom_icon_") public IconSpec customIcon;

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
    public DownloadRecord(int id, String packageName, String title, long timestamp, int retries, int priority, long startOffset, long downloadedBytes, long endOffset, long totalBytes, int status, int flags, long sizeLimit, int groupId, Long parentId) {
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
        this.parentId = parentId;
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

    /** The label the app shows: the user's while flag 0x20 is set, else the activity's. */
    public final String getShownLabel() {
        return (flags & 32) != 0 && customLabel != null ? customLabel : label;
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
