/*
 * Provides Parcel helpers: one rejects a parcel that still has unread bytes, and the other reads
 * an optional Parcelable that is preceded by an int presence flag.
 */
package app.launcher;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static final int NULL_MARKER = 0;

    static {
        ParcelUtils.class.getClassLoader();
    }

    public static void enforceFullyConsumed(Parcel p) {
        int consumed = p.dataAvail();
        if (consumed > 0) {
            throw new BadParcelableException(
                    "Parcel data not fully consumed, unread size: " + consumed);
        }
    }

    public static Parcelable readParcelable(Parcel in, Parcelable.Creator c) {
        int flag = in.readInt();

        // A flag of 0 yields null and nothing more is read. Any other flag lets the creator read
        // the object from the current position.
        return flag == NULL_MARKER ? null : (Parcelable) c.createFromParcel(in);
    }
}
