/*
 * Rebuilds a BundleHolder from a safe-parcel object, reading fields up to the end given by the
 * header and checking with ensureAtEnd that reading stopped exactly there.
 */
package app.launcher;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Bundle bundle = null;

    while(parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // Field 2 holds the bundle; every other field is skipped
      if ((char) header != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        bundle = SafeParcelReader.createBundle(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    return new BundleHolder(bundle);
  }

  @Override
  public final Object[] newArray(int i) {
    return new BundleHolder[i];
  }
}
