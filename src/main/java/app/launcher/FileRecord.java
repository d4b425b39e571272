/*
 * Holds one file's fixed description (name, path, size, priority, pieceLength, ranges) alongside
 * fields that can change after construction: downloaded, state and offsets.
 */
package app.launcher;

import java.util.TreeMap;

public final class FileRecord {
    public final String name;
    public final String path;
    public final long size;
    public final TreeMap<Integer, Integer> ranges;
    public final int priority;
    public final int pieceLength;
    public long downloaded;
    public int state;
    public int[] offsets;

    public FileRecord(String name, String path, long size, int state, int priority, int pieceLength, int[] offsets, TreeMap<Integer, Integer> ranges) {
        this.name = name;
        this.path = path;
        this.size = size;
        // downloaded always starts at 0; no constructor argument sets it.
        this.downloaded = 0;
        this.state = state;
        this.priority = priority;
        this.pieceLength = pieceLength;
        this.offsets = offsets;
        this.ranges = ranges;
    }
}
