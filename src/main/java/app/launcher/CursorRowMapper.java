/*
 * Turns each remaining cursor row into a built row entry with label, type and decoded icon bytes,
 * and returns them in cursor order.
 */
package app.launcher;

import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

public final class CursorRowMapper implements Transforms.Mapper {
    @Override
    public final Object mapCursor(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList rows = new ArrayList();
        // moveToNext reads from the cursor's current position, so rows already passed are not
        // included.
        while (cursor.moveToNext()) {
            RowEntry.Builder builder = RowEntryFactory.newBuilder();
            builder.setLabel(cursor.getString(1));
            // Column 2 holds an integer code that TypeCodes turns into the entry's type.
            builder.setType(TypeCodes.fromCode(cursor.getInt(2)));
            String base64Icon = cursor.getString(3);
            // Flag 0 is the default Base64 decoding; a null column leaves iconData null.
            byte[] iconBytes = base64Icon == null ? null : Base64.decode(base64Icon, 0);
            builder.iconData = iconBytes;

            rows.add(builder.build());
        }
        return rows;
    }
}
