/*
 * Binder proxy for the Play in-app review service. launchReviewFlow writes the package name, a
 * presence flag, the bundle and the callback binder into a parcel, then sends transaction code 2.
 */
package app.launcher;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class ReviewServiceProxy extends BaseProxy implements ReviewServiceInterface {
    public ReviewServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void launchReviewFlow(String packageName, Bundle arguments, ReviewCallback callback) {
        Parcel data = obtainParcel();
        data.writeString(packageName);
        int marker = ParcelUtil.marker;
        // Non-null marker before the bundle.
        data.writeInt(1);
        arguments.writeToParcel(data, 0);
        // The write order must match the order in which the service reads the parcel.
        data.writeStrongBinder(callback);
        transact(data, 2);
    }
}
