/*
 * Carries a list and two flags across a Parcel in the SafeParcelable field-id format, with ids 1
 * to 3 in writeToParcel matching the field comments.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelableItemList extends AbstractSafeParcelable {
    public final List items; // field 1
    public final boolean flagA; // field 2
    public final boolean flagB; // field 3

    public static final Parcelable.Creator<ParcelableItemList> CREATOR = new ParcelableItemListCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The start position returned here is passed to finishObjectHeader so the object's size
        // can be filled in after all fields are written.
        int start = ParcelWriter.beginObjectHeader(out, 20293);
        // The list is written through a read-only view; the constructor stores the caller's list
        // as given, so later changes by the caller appear in what is written.
        ParcelWriter.writeList(out, 1, Collections.unmodifiableList(items));
        ParcelWriter.writeBoolean(out, 2, flagA);
        ParcelWriter.writeBoolean(out, 3, flagB);
        ParcelWriter.finishObjectHeader(out, start);
    }

    public ParcelableItemList(ArrayList items, boolean flagA, boolean flagB) {
        this.items = items;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    /**
     * Starts with an empty mutable list for callers to fill before building the object.
     */
    public static final class Builder {
        public final ArrayList items;

        public Builder() {
            items = new ArrayList();
        }
    }
}
