/*
 * Holds the arguments of a Google Play services request and writes them to a Parcel through
 * ServiceRequestCreator. The constructor replaces null scopes, extras and feature arrays with
 * empty ones, so these fields are not null after construction. For versions below 2 the account is
 * read from the given binder instead of taken from the argument, and the binder itself is not
 * kept.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Scope;

public final class ServiceRequest extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();

	/**
	 * Shared zero-length arrays used as defaults for null input.
	 */
	public static final Scope[] EMPTY_SCOPES = new Scope[0];
	public static final TelemetryFeature[] EMPTY_FEATURES = new TelemetryFeature[0];
	public final int version;
	public final int sessionId;
	public final int requestFlags;
	public String packageName;
	public IBinder callbackBinder;
	public Scope[] scopes;
	public Bundle extras;
	public Account account;
	public final String attributionTag;
	public TelemetryFeature[] features;
	public TelemetryFeature[] apiFeatures;
	public final boolean useCallingPackage;
	public final int authFlags;
	public boolean requestAuth;

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		ServiceRequestCreator.writeToParcel(this, dest, flags);
	}

	public ServiceRequest(int version, int sessionId, int requestFlags, String packageName, IBinder callbackBinder,
	               Scope[] scopes, Bundle extras, Account account, TelemetryFeature[] features,
	               TelemetryFeature[] apiFeatures, boolean useCallingPackage, int authFlags, boolean requestAuth,
	               String attributionTag) {
		if (scopes == null) scopes = EMPTY_SCOPES;
		if (extras == null) extras = new Bundle();
		if (features == null) features = EMPTY_FEATURES;
		if (apiFeatures == null) apiFeatures = EMPTY_FEATURES;
		this.version = version;
		this.sessionId = sessionId;
		this.requestFlags = requestFlags;
        // Either branch stores an equal string; a match stores the literal constant in place of
        // the passed instance.
        if ("com.google.android.gms".equals(packageName)) this.packageName = "com.google.android.gms";
        else this.packageName = packageName;

		// Example: version 1 with a binder and an Account argument ends with the account queried
		// over the binder, the Account argument ignored and callbackBinder left null.
		if (version < 2) this.account = getAccountFromBinder(callbackBinder);
		else {
			this.callbackBinder = callbackBinder;
			this.account = account;
		}
		this.scopes = scopes;
		this.extras = extras;
		this.features = features;
		this.apiFeatures = apiFeatures;
		this.useCallingPackage = useCallingPackage;
		this.authFlags = authFlags;
		this.requestAuth = requestAuth;
		this.attributionTag = attributionTag;
	}

	private static Account getAccountFromBinder(IBinder accountAccessorBinder) {
		Account account = null;
		if (accountAccessorBinder != null) {
			int stubInit = IAccountAccessor.Stub.INIT_FLAG;
			// A local interface means the accessor lives in this process and is called directly;
			// otherwise calls go through AccountAccessorProxy over the binder.
			IInterface localInterface = accountAccessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
			IAccountAccessor accessor;
			if (localInterface instanceof IAccountAccessor) {
				accessor = (IAccountAccessor) localInterface;
			} else {
				accessor = new AccountAccessorProxy(accountAccessorBinder);
			}
			int accessorInit = AccountAccessor.INIT_FLAG;
			if (accessor != null) {
				// Query the account with the caller's identity cleared
				long identity = Binder.clearCallingIdentity();
				try {
					// With the identity cleared the call carries this process's identity; a
					// RemoteException leaves the account null, and the finally block restores the
					// caller's identity on every path.
					account = accessor.getAccount();
				} catch (RemoteException e) {
				} finally {
					Binder.restoreCallingIdentity(identity);
				}
			}
		}
		// Null when the binder is null or the remote call failed.
		return account;
	}
}
