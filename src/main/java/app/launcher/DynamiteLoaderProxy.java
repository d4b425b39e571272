/*
 * Client-side binder proxy for the IDynamiteLoader interface. Each method writes a wrapper, a
 * module name and one or two more arguments into a parcel and sends it with its own transaction
 * code. It then reads back a strong binder and converts it to a RemoteObject. The order of
 * arguments in each parcel must match what the remote side reads for that code.
 */
package app.launcher;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends BaseProxy {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final RemoteObject loadModule(Wrapper wrapper, String moduleName, int version)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        Parcel reply = transact(parcel, 4);
        // The reply is read before it is recycled, because recycling hands the parcel back for
        // reuse.
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject loadModuleWithLocal(Wrapper wrapper, String moduleName, int version, Wrapper localWrapper)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        // The second wrapper goes last, after the version, for transaction code 8.
        ParcelHelper.writeWrapper(parcel, localWrapper);
        Parcel reply = transact(parcel, 8);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject loadModuleProxy(Wrapper wrapper, String moduleName, int version)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        Parcel reply = transact(parcel, 2);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject loadModuleWithFlag(Wrapper wrapper, String moduleName, boolean flag, long timeout)
            throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeWrapper(parcel, wrapper);
        parcel.writeString(moduleName);
        // The boolean is sent as an int, 1 for true and 0 for false, followed by the long timeout.
        parcel.writeInt(flag ? 1 : 0);
        parcel.writeLong(timeout);
        Parcel reply = transact(parcel, 7);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
