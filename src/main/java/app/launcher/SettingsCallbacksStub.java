/*
 * A binder stub for ISettingsCallbacks. For code 1 it reads a SettingsResponse and passes its
 * status, a new ResultCallback and clientKey to ResultDispatcher.
 */
package app.launcher;

import android.os.Parcel;

public abstract class SettingsCallbacksStub extends StubBase {

    public SettingsCallbacksStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    public final boolean dispatchRequest(int code, Parcel data) {
        if (code == 1) {
            SettingsResponse response = (SettingsResponse) ParcelUtil.readParcelable(data, SettingsResponse.CREATOR);
            ParcelUtil.enforceNoDataAvail(data);
            Callbacks onResult = (Callbacks) this;
            ResultDispatcher.deliver(response.status, new ResultCallback(), onResult.clientKey);
            return true;
        }
        // Any other code is reported as not handled.
        return false;
    }
}
