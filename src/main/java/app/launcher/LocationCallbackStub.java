/*
 * Binder stub for the location callback interface that decodes incoming transactions and forwards
 * them. Code 1 reads a LocationResult and code 2 reads a LocationAvailability; each is wrapped in
 * an event and dispatched through the owner's callbacks. Code 3 calls onStart, and any other code
 * returns false as unhandled.
 */
package app.launcher;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends BinderStub implements ILocationCallback {
    public static final int TRANSACTION_FIRST = 0;

    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) {
        if (i == 1) {
            LocationResult locationResult = (LocationResult) ParcelUtils.readParcelable(parcel, LocationResult.CREATOR);
            ParcelUtils.finish(parcel);
            ((StartupTask) this).owner.callbacks.dispatch(new ResultEvent(locationResult));
            return true;
        } else if (i == 2) {
            LocationAvailability locationAvailability = (LocationAvailability) ParcelUtils.readParcelable(parcel, LocationAvailability.CREATOR);
            ParcelUtils.finish(parcel);
            ((StartupTask) this).owner.callbacks.dispatch(new AvailabilityEvent(locationAvailability));
            return true;
        } else if (i != 3) {
            return false;
        } else {
            ((StartupTask) this).onStart();
            return true;
        }
    }
}
