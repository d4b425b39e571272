/*
 * Writes and reads IconQuery in the safe-parcel layout: a header, then fields tagged 2 to 5, which
 * the reader maps back to the IconQuery constructor arguments in the same order.
 */
package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.launcher.PlBN62kHQWoAxT;

public final class IconQueryCreator implements Parcelable.Creator {
    public static void writeToParcel(IconQuery parcel, Parcel out, int data) {
        // start is kept so finishHeader can complete the header once all fields are written.
        int start = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeString(out, 2, parcel.packageName);
        ParcelWriter.writeParcelable(out, 3, parcel.component, data);
        ParcelWriter.writeString(out, 4, parcel.name);
        ParcelWriter.writeLong(out, 5, parcel.timestamp);
        ParcelWriter.finishHeader(out, start);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.uG8ohh2xwsdSd(in);
        String name = null;
        PlBN62kHQWoAxT componentInfo = null;
        String label = null;
        long timestamp = 0;

        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The char cast keeps only the header's low 16 bits as the field id, so a header whose
            // low half is 5 reads the long timestamp.
            switch ((char) header) {
                case 2:
                    name = SafeParcelReader.IZOIuBKypk(in, header);
                    continue;
                case 3:
                    componentInfo = SafeParcelReader.PbuvrwFtmn7aC33OzRJF32fkEayv(in, header, PlBN62kHQWoAxT.CREATOR);
                    continue;
                case 4:
                    label = SafeParcelReader.IZOIuBKypk(in, header);
                    continue;
                case 5:
                    timestamp = SafeParcelReader.xnHy8uHK7o6MXZChO0uy9kp5(in, header);
                    continue;
            }
            // Ids other than 2 to 5 leave the switch and reach this call, while known ids continue
            // the loop past it.
            SafeParcelReader.xeAdHEdsxlahdmwC(in, header);
        }

        SafeParcelReader.UYYN6NIEHSWPkLF7P6jIyNANYxOgd(in, end);

        // Fields absent from the parcel stay null, or 0 for the timestamp.
        return new IconQuery(name, componentInfo, label, timestamp);
    }

    @Override
    public Object[] newArray(int size) {
        return new IconQuery[size];
    }
}
