/*
 * Wraps a remote IBinder for the in-app billing interface. Callers take a data parcel from
 * obtainInterfaceParcel, which already carries the interface token, fill it, and pass it to
 * transact with a method code.
 */
package app.launcher;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BillingServiceProxy implements IInterface {
	public final IBinder remote;

	public static Parcel obtainInterfaceParcel(){
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken("com.android.vending.billing.IInAppBillingService");
		return parcel;
	}

	/**
	 * The data parcel is recycled in every case. On success the unrecycled reply goes to the
	 * caller, who must read and recycle it.
	 */
	public final Parcel transact(Parcel data, int code) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			// Rethrows an exception that the remote side wrote into the reply, so a returned reply
			// holds a successful result.
			reply.readException();
		} catch (RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
		return reply;
	}

	public BillingServiceProxy(android.os.IBinder binder) {
		super();
		this.remote = binder;
	}

	@Override
	public final android.os.IBinder asBinder() {
		return this.remote;
	}

}
