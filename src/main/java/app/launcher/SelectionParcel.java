/*
 * A parcelable that carries a code, a Selection and a Range. CREATOR is the factory the platform
 * uses to rebuild instances.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class SelectionParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SelectionParcel> CREATOR = new ParcelableCreator();
    public final int code;
    public final Selection selection;
    public final Range range;

    public SelectionParcel(int code, Selection selection, Range range) {
        this.code = code;
        this.selection = selection;
        this.range = range;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header is opened before the fields and finished after them so that it covers fields
        // 1 to 3. The begin, write and finish steps must stay in this order, and the field ids
        // must match what the reader expects.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.code);
        ParcelWriter.writeParcelable(parcel, 2, this.selection, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.range, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
