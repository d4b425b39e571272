/*
 * Parcelable carrier for a service connection's version code, two binders, a pending intent, an
 * account name and a package name. The fields are written in the safe-parcel layout, and
 * ServiceConnectionDataCreator is the registered creator.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.app.PendingIntent;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceConnectionData extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ServiceConnectionData> CREATOR = new ServiceConnectionDataCreator();

  public final int versionCode;
  public final IBinder clientBinder;
  public final IBinder serviceBinder;
  public final PendingIntent pendingIntent;
  public final String accountName;
  public final String packageName;

  public ServiceConnectionData(int versionCode, IBinder binder, IBinder serviceBinder, PendingIntent pendingIntent, String accountName, String packageName) {
    this.versionCode = versionCode;
    this.clientBinder = binder;
    this.serviceBinder = serviceBinder;
    this.pendingIntent = pendingIntent;
    // On Android 11 (API R) and later the account name is always dropped and stored as null.
    this.accountName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? null : accountName;
    this.packageName = packageName;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // beginHeader returns a token that endHeader takes once all fields are written; field ids 1 to
    // 6 identify each value in the parcel.
    final var token = ParcelWriter.beginHeader(dest, 20293);
    ParcelWriter.writeInt(dest, 1, this.versionCode);
    ParcelWriter.writeBinder(dest, 2, this.clientBinder);
    ParcelWriter.writeBinder(dest, 3, this.serviceBinder);
    ParcelWriter.writeParcelable(dest, 4, this.pendingIntent, flags);
    ParcelWriter.writeString(dest, 5, this.accountName);
    ParcelWriter.writeString(dest, 6, this.packageName);
    ParcelWriter.endHeader(dest, token);
  }
}
