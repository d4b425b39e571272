/*
 * Rebuilds a FlagsData from a SafeParcel-formatted parcel. The object header gives the end
 * position, each field header is dispatched by id to one of six booleans, and unknown ids are
 * skipped. Fields absent from the parcel stay false, and a repeated id keeps its last value.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = SafeParcelReader.validateObjectHeader(parcel);
        boolean sent = false;
        boolean registered = false;
        boolean tracing = false;
        boolean active = false;
        boolean healthy = false;
        boolean queued = false;
        while (parcel.dataPosition() < n) {
            int fieldId = parcel.readInt();
            // Casting the header to char keeps its low 16 bits as the field id, so a header of
            // 0x00080003 selects field 3 (tracing). The full header is still passed to the reader.
            switch ((char) fieldId) {
                case 1:
                    sent = SafeParcelReader.readBoolean(parcel, fieldId);
                    break;
                case 2:
                    registered = SafeParcelReader.readBoolean(parcel, fieldId);
                    break;
                case 3:
                    tracing = SafeParcelReader.readBoolean(parcel, fieldId);
                    break;
                case 4:
                    active = SafeParcelReader.readBoolean(parcel, fieldId);
                    break;
                case 5:
                    healthy = SafeParcelReader.readBoolean(parcel, fieldId);
                    break;
                case 6:
                    queued = SafeParcelReader.readBoolean(parcel, fieldId);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldId);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new FlagsData(sent, registered, tracing, active, healthy, queued);
    }

    public final Object[] newArray(int n) {
        return new FlagsData[n];
    }
}
