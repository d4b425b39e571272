/*
 * Safe-parcelable value holding a flag, a label and two indices. writeToParcel writes them as
 * fields 1 to 4 inside a header-framed block, and CREATOR reads them back.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSetting extends AbstractSafeParcelable {
    public final boolean enabled;
    public final String label;
    public final int startIndex;
    public final int endIndex;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the position that finishHeader needs in order to fill in the block
        // length, so the two calls must wrap all the field writes.
        int position = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeBoolean(dest, 1, enabled);
        ParcelWriter.writeString(dest, 2, label);
        ParcelWriter.writeInt(dest, 3, startIndex);
        ParcelWriter.writeInt(dest, 4, endIndex);
        ParcelWriter.finishHeader(dest, position);
    }

    public static final Parcelable.Creator<ParcelableSetting> CREATOR = new ParcelableSettingCreator();

    public ParcelableSetting(int startIndex, int endIndex, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        // Both indices are stored as one less than what the lookup helpers return for the given
        // inputs, not as the raw arguments.
        this.startIndex = CollectionProvider.findMatchingValue(startIndex) - 1;
        this.endIndex = MapCapacity.resolve(endIndex) - 1;
    }
}
