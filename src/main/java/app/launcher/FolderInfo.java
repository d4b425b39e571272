/*
 * Row object in Room column form. The constructor fills only the identity columns: id, package,
 * class name, user serial and label. Every other column keeps its Java default (0, or null for the
 * object fields) until its public field is set. The DownloadInfo getters and setters read and
 * write those same fields, so direct field access and the interface always see the same value.
 */
package app.launcher;

import androidx.room.ColumnInfo;

/**
 * A new App row (a slot, item type 0) made from an installed launcher activity
 * (ShortcutFactory.create): the same columns as the stored row {@link DownloadRecord}, inserted with
 * the id it carries (rebuildDatabase numbers them from 1). As in DownloadRecord, title is the
 * activity's class name, timestamp its profile's serial number and retries its flag bits.
 */
public final class FolderInfo implements DownloadInfo {
    /**
     * Not final, unlike the package, class name and user columns, so setId can renumber the row
     * after it is constructed.
     */
    @ColumnInfo(name = "id") public int id;
    @ColumnInfo(name = "package_name") public final String packageName;
    @ColumnInfo(name = "class_name") public final String title;
    @ColumnInfo(name = "user") public final long timestamp;
    @ColumnInfo(name = "retries") public int retries;
    @ColumnInfo(name = "priority") public int priority;
    @ColumnInfo(name = "status") public int status;
    @ColumnInfo(name = "label") public String label;
    @ColumnInfo(name = "file_path") public String filePath;
    /**
     * This class has no accessor for this field, so it is reachable only through the field itself.
     */
    @ColumnInfo(name = "data") public byte[] data;
    @ColumnInfo(name = "start_offset") public long startOffset;
    @ColumnInfo(name = "downloaded_bytes") public long downloadedBytes;
    @ColumnInfo(name = "end_offset") public long endOffset;
    @ColumnInfo(name = "total_bytes") public long totalBytes;
    @ColumnInfo(name = "flags") public int flags;
    @ColumnInfo(name = "size_limit") public long sizeLimit;
    @ColumnInfo(name = "group_id") public int groupId;
    /**
     * Boxed so the column can hold null; it stays null unless it is assigned.
     */
    @ColumnInfo(name = "parent_id") public Long parentId;

    /**
     * Priority, status, offsets, byte counts, size limit, flags and group id stay 0 here, and file
     * path, data and parent id stay null.
     */
    public FolderInfo(int id, String packageName, String title, long timestamp, String label) {
        this.id = id;
        this.packageName = packageName;
        this.title = title;
        this.timestamp = timestamp;
        this.label = label;
    }

    /**
     * Each accessor is final and returns or assigns its field directly, with no checks.
     */
    @Override public final int getId() { return id; }
    @Override public final void setId(int id) { this.id = id; }
    @Override public final String getPackageName() { return packageName; }
    @Override public final String getTitle() { return title; }
    @Override public final long getTimestamp() { return timestamp; }
    @Override public final int getRetries() { return retries; }
    @Override public final int getPriority() { return priority; }
    @Override public final int getStatus() { return status; }
    @Override public final String getLabel() { return label; }
    @Override public final void setLabel(String label) { this.label = label; }
    @Override public final String getFilePath() { return filePath; }
    @Override public final void setFilePath(String filePath) { this.filePath = filePath; }
    @Override public final long getStartOffset() { return startOffset; }
    @Override public final long getDownloadedBytes() { return downloadedBytes; }
    @Override public final long getEndOffset() { return endOffset; }
    @Override public final long getTotalBytes() { return totalBytes; }
    @Override public final long getSizeLimit() { return sizeLimit; }
    /**
     * The boxed value can be null, and unboxing it to a long then throws a NullPointerException.
     */
    @Override public final Long getParentId() { return parentId; }

    /**
     * Only the id and package name are shown; the other columns, including data, are left out.
     */
    @Override
    public final String toString() {
        return "FolderInfo(id=" + id + ", pn='" + packageName + "')";
    }
}
