/*
 * Parcelable holder of extras, a telemetry feature array, a version number and an item status,
 * written as a SafeParcelable with numbered fields.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SavedStateParcel> CREATOR = new SavedStateParcelCreator();

    public Bundle extras;
    public TelemetryFeature[] items;
    public int version;
    public ItemStatus status;

    public SavedStateParcel() {}

    public SavedStateParcel(Bundle bundle, TelemetryFeature[] telemetryFeatureArr, int i, ItemStatus itemStatus) {
        this.extras = bundle;
        this.items = telemetryFeatureArr;
        this.version = i;
        this.status = itemStatus;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned offset is handed back to ensureHeader after the last field, so every field
        // write must stay between these two calls.
        int createHeader = SelectionResult.createHeader(parcel, 20293);
        // Field ids 1 to 4 tag each value in the parcel; a reader has to use the same ids, so
        // renumbering breaks parcels written before.
        SelectionResult.writeBundle(parcel, 1, this.extras);
        SelectionResult.writeTypedArray(parcel, 2, this.items, i);
        SelectionResult.writeInt(parcel, 3, this.version);
        SelectionResult.writeParcelable(parcel, 4, this.status, i);
        SelectionResult.ensureHeader(parcel, createHeader);
    }
}
