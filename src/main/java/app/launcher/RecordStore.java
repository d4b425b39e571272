/*
 * Declares storage operations for UsageItem records, covering insertion, lookup and listing by a
 * range, trimming, deletion by id and clearing.
 */
package app.launcher;

import java.util.ArrayList;

public interface RecordStore {
    void trimRange(int from, int to);

    UsageItem getRecord(long from, long to);

    void deleteRecord(long id);

    ArrayList listRecords(long from, long to);

    void clearRecords();

    void insertRecord(UsageItem usageItem);

    UsageItem[] findRecords(long from, long to);

    UsageItem queryRecord(long from, long to);
}
