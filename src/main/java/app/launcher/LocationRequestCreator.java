/*
 * Rebuilds a LocationRequestWrapper from a SafeParcelable-style parcel. It reads the object header
 * to learn where the object ends, then walks field headers until that position. Each field is
 * dispatched by its id into a local, and unknown ids are skipped. After the loop, it checks that
 * the read position landed exactly at the end and passes all locals to the wrapper constructor.
 * Fields absent from the parcel keep their defaults: null, false, or Long.MAX_VALUE.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the absolute parcel position where this object's data ends, and it
        // bounds the loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        LocationRequest locationRequest = null;
        ArrayList keyedItems = null;
        String stringField10 = null;
        String stringField13 = null;
        // Long.MAX_VALUE is the value passed on when field 14 is absent.
        long longField14 = Long.MAX_VALUE;
        boolean flagField8 = false;
        boolean flagField9 = false;
        boolean flagField11 = false;
        boolean flagField12 = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The field id is in the low 16 bits of the header. The whole header is still passed
            // to the readers, which use it to find the field's size.
            switch (readInt & 65535) {
                case 1:
                    locationRequest = SafeParcelReader.createParcelable(parcel, readInt, LocationRequest.CREATOR);
                    break;
                case 5:
                    keyedItems = SafeParcelReader.createTypedList(parcel, readInt, KeyedItem.CREATOR);
                    break;
                case 8:
                    flagField8 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    flagField9 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 11:
                    flagField11 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 12:
                    flagField12 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 13:
                    stringField13 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 14:
                    longField14 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    // Skipping unknown ids lets parcels that carry extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end position, so a malformed field
        // length surfaces here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order must match the wrapper constructor. Ids 8, 9, 11 and 12 are the
        // booleans, and ids 10 and 13 are the strings.
        return new LocationRequestWrapper(locationRequest, keyedItems, flagField8, flagField9, stringField10, flagField11, flagField12, stringField13, longField14);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new LocationRequestWrapper[size];
    }
}
