/*
 * Bundles an IntentSender with a fill-in Intent and two flag ints, so a launch request can cross
 * process or component boundaries as a Parcelable. writeToParcel and the Parcel constructor must
 * read and write the same four values in the same order: sender, fillIntent, flagsMask,
 * flagsValues. Reordering either side shifts every following value.
 */
package app.launcher;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class LaunchRequest
implements Parcelable {
    // Rebuilds instances through the Parcel constructor and sizes typed arrays for Parcel array
    // reads.
    public static final Parcelable.Creator<LaunchRequest> CREATOR = new Parcelable.Creator(){

        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new LaunchRequest(parcel);
        }

        @Override
        public final Object[] newArray(int n) {
            return new LaunchRequest[n];
        }
    };
    public final Intent fillIntent;
    public final int flagsMask;
    public final int flagsValues;
    public final IntentSender sender;

    public LaunchRequest(IntentSender intentSender, Intent intent, int flagsMask, int flagsValues) {
        this.sender = intentSender;
        this.fillIntent = intent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // Both parcelables use the caller's write flags.
        parcel.writeParcelable(this.sender, n);
        parcel.writeParcelable(this.fillIntent, n);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }

    public LaunchRequest(Parcel parcel) {
        // Each parcelable is read with its own class's loader so the platform types can be
        // instantiated.
        this.sender = (IntentSender)parcel.readParcelable(IntentSender.class.getClassLoader());
        this.fillIntent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
        this.flagsMask = parcel.readInt();
        this.flagsValues = parcel.readInt();
    }
}
