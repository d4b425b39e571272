/*
 * Client-side binder proxy for the remote asset-pack service named by the descriptor passed to the
 * base class. Each request method follows the same steps. It takes a fresh data parcel from the
 * base class, writes the pack name and its bundles, and adds the caller's callback as a binder so
 * the remote side can answer. It then sends the parcel under a fixed transaction code. The codes
 * and write order must match what the remote service reads, or it will decode the arguments
 * wrongly.
 */
package app.launcher;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class AssetModuleServiceProxy extends BaseBinderProxy implements AssetModuleService {
    public AssetModuleServiceProxy(IBinder iBinder) {
        // This interface descriptor identifies the remote interface that the transactions are
        // addressed to.
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    @Override // app.launcher.AssetModuleService
    public final void requestPackWithBundles(String name, Bundle bundle, Bundle extras, PackBundlesCallback packBundlesCallback) {
        Parcel parcel = obtainData();
        parcel.writeString(name);
        int i = ParcelHelper.initMarker;
        // The 1 marks that a non-null Parcelable follows, as generated AIDL stubs expect. Because
        // it is written unconditionally, a null bundle fails with NullPointerException at the next
        // line.
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        extras.writeToParcel(parcel, 0);
        // Callbacks travel as strong binders, so the reply reaches this process through the
        // callback rather than a return value.
        parcel.writeStrongBinder(packBundlesCallback);
        // Code 11. The other methods use 14, 10, 5, 6, 7 and 9, and each code selects one remote
        // method.
        sendTransaction(parcel, 11);
    }

    @Override // app.launcher.AssetModuleService
    public final void requestPackListSend(String name, ArrayList arrayList, Bundle bundle, PackListCallback packListCallback) {
        Parcel parcel = obtainData();
        parcel.writeString(name);
        // The typed list is written between the name and the bundle, so the remote side must read
        // it in that position.
        parcel.writeTypedList(arrayList);
        int i = ParcelHelper.initMarker;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(packListCallback);
        sendTransaction(parcel, 14);
    }

    @Override // app.launcher.AssetModuleService
    public final void requestPackCallback(String name, Bundle bundle, PackCallback packCallback) {
        Parcel parcel = obtainData();
        parcel.writeString(name);
        int i = ParcelHelper.initMarker;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(packCallback);
        sendTransaction(parcel, 10);
    }

    @Override // app.launcher.AssetModuleService
    public final void requestPackStatus(String name, Bundle bundle, PackStatusCallback packStatusCallback) {
        Parcel parcel = obtainData();
        parcel.writeString(name);
        int i = ParcelHelper.initMarker;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(packStatusCallback);
        sendTransaction(parcel, 5);
    }

    @Override // app.launcher.AssetModuleService
    public final void requestPackExtras(String name, Bundle bundle, Bundle extras, PackExtrasCallback packExtrasCallback) {
        Parcel parcel = obtainData();
        parcel.writeString(name);
        int i = ParcelHelper.initMarker;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        extras.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(packExtrasCallback);
        sendTransaction(parcel, 6);
    }

    @Override // app.launcher.AssetModuleService
    public final void requestPackCancel(String name, Bundle bundle, Bundle extras, ModuleRetryCallback moduleRetryCallback) {
        Parcel parcel = obtainData();
        parcel.writeString(name);
        int i = ParcelHelper.initMarker;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        extras.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(moduleRetryCallback);
        sendTransaction(parcel, 7);
    }

    @Override // app.launcher.AssetModuleService
    public final void requestPackFeedback(String name, Bundle bundle, Bundle extras, PackFeedbackCallback packFeedbackCallback) {
        Parcel parcel = obtainData();
        parcel.writeString(name);
        int i = ParcelHelper.initMarker;
        parcel.writeInt(1);
        bundle.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        extras.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(packFeedbackCallback);
        sendTransaction(parcel, 9);
    }
}
