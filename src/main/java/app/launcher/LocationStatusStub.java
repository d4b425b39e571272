/*
 * Binder stub that reads a location status transaction from a parcel and hands the decoded values
 * to LocationStatusDispatcher.
 */
package app.launcher;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusStub extends BaseBinderStub {
    @Override
    public final boolean handleTransaction(int i, Parcel data) {
        // Any code other than 1 returns false without touching the parcel.
        if (i != 1) return false;

        // Fields are read in wire order, Status first and then Location.
        Status status = (Status) ParcelUtils.readParcelable(data, Status.CREATOR);
        Location location = (Location) ParcelUtils.readParcelable(data, Location.CREATOR);
        ParcelUtils.finishRead(data);

        // The cast means every concrete subclass must be a LocationStatusCallback, whose listener
        // receives the result.
        LocationStatusDispatcher.onLocationStatus(status, location, ((LocationStatusCallback) this).listener);
        return true;
    }

    public LocationStatusStub() { super("com.google.android.gms.location.internal.ILocationStatusCallback"); }
}
