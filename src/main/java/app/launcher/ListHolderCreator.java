package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListHolderCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String str = null;
      ArrayList<String> arrayList = null;
      while (parcel.dataPosition() < end) {
         int readInt = parcel.readInt();
         switch ((char)(readInt & '\uffff')) {

               case '\u0001':
                  int size = SafeParcelReader.readSize(parcel, readInt);
                  int dataPosition = parcel.dataPosition();
                  if (size != 0) {
                     ArrayList<String> createStringArrayList = parcel.createStringArrayList();
                     parcel.setDataPosition(size + dataPosition);
                     arrayList = createStringArrayList;
                     break;
                  } else {
                     arrayList = null;
                     break;
                  }
               case '\u0002':
                  str = SafeParcelReader.createString(parcel, readInt);
                  break;
               default:
                  SafeParcelReader.skipUnknownField(parcel, readInt);
                  break;
         }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ListHolder(str, arrayList);
   }

   @Override
   public final Object[] newArray(int i) {
      return new ListHolder[i];
   }

}
