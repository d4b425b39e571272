/*
 * Maps a cursor to a row reference by advancing it one row and pairing column 0's long with the
 * fixed linked id.
 */
package app.launcher;

import android.database.Cursor;

public final class RowIdMapper implements Transforms.Mapper {
    public final long linkedId;

    @Override
    public final Object apply(Object cursorObject) {
        Cursor it = (Cursor) cursorObject;
        it.moveToNext();
        return new RowRef(it.getLong(0), this.linkedId);
    }

    public RowIdMapper(long linkedId) {
        this.linkedId = linkedId;
    }
}
