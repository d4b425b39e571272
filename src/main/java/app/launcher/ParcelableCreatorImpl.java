package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableCreatorImpl implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        ParcelableContent parcelableContent = null;
        // The header read gives the position at which this object's data ends.
        final int headerPosition = SafeParcelReader.uG8ohh2xwsdSd(parcel);
        int end = headerPosition;
        int parcelableVersion1 = 0;
        // For each item in the struct, until the end, read the header and switch on the identifier.
        while (parcel.dataPosition() < end) {
            int p = parcel.readInt();
            switch ((char) p) {
                case '\u0001':
                    parcelableVersion1 = SafeParcelReader.ePdjONBxfjk(parcel, p);
                    break;
                case '\u0002':
                    parcelableContent = SafeParcelReader.PbuvrwFtmn7aC33OzRJF32fkEayv(parcel, p, ParcelableContent.CREATOR);
                    break;
                default:
                    SafeParcelReader.xeAdHEdsxlahdmwC(parcel, p);
                    break;
            }
        }
        SafeParcelReader.UYYN6NIEHSWPkLF7P6jIyNANYxOgd(parcel, headerPosition);
        return new ParcelableEnvelope(parcelableVersion1, parcelableContent);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new ParcelableEnvelope[size];
    }
}
