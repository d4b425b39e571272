package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class ParcelableItemListCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList requests = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            char c = (char)header;
            if (c != '\u0001') {
                if (c != '\u0002') {
                    if (c != '\u0003') {
                        SafeParcelReader.skipUnknownField(parcel, header);
                        continue;
                    }
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
                continue;
            }
            requests = SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableItemList(requests, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ParcelableItemList[n];
    }
}
