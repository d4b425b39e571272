/*
 * Rebuilds a KeyedItem by reading tagged fields up to the end of the object, then builds it from
 * field 1 as the number and field 2 as the tag.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a KeyedItem back from the safe-parcel layout that KeyedItem.writeToParcel writes. */
public final class KeyedItemCreator implements Parcelable.Creator<KeyedItem> {
    @Override
    public final KeyedItem createFromParcel(Parcel parcel) {
        // This returns the position just past this object's data, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int number = 0;
        String tag = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id. Unknown ids are skipped, so a
            // missing field leaves the number at 0 and the tag null.
            switch (header & 0xFFFF) {
                case 1:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    tag = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new KeyedItem(tag, number);
    }

    @Override
    public final KeyedItem[] newArray(int size) {
        return new KeyedItem[size];
    }
}
