/*
 * Base binder that checks the interface token on app-defined transaction codes and sends them to
 * handleTransaction, which subclasses override; it is its own local interface.
 */
package app.launcher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteBinder extends Binder implements IInterface {
    public RemoteBinder(String descriptor) {
        // Registers this object under the descriptor so local callers asking for that descriptor
        // get this object.
        attachInterface(this, descriptor);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0x00ffffff are system transactions handled by Binder; if Binder declines
        // one, it still reaches handleTransaction.
        if (code > 0x00ffffff) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            String descriptor = getInterfaceDescriptor();
            // Throws SecurityException unless the caller wrote the same descriptor first.
            data.enforceInterface(descriptor);
        }
        return handleTransaction(code, data, reply);
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // Throwing here means a subclass that handles calls must override this method.
        throw null;  // Must be overridden
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
