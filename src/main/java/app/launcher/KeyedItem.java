/*
 * Parcelable value that pairs a number with a tag. It is written as a safe-parcel object, and a
 * creator set up in the static block rebuilds it.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class KeyedItem extends AbstractSafeParcelable {
    public static final Parcelable.Creator<KeyedItem> CREATOR;
    public final int number;
    public final String tag;

    @Override
    public final boolean equals(final Object o) {
        // Two items are equal when their numbers match and TagComparator finds their tags equal.
        return o == this || (o instanceof KeyedItem && ((KeyedItem) o).number == this.number && TagComparator.equal(((KeyedItem)o).tag, this.tag));
    }

    @Override
    public final int hashCode() {
        // Equal items always have the same number, so hashing on the number alone stays consistent
        // with equals.
        return this.number;
    }

    @Override
    public final String toString() {
        // For example, number 7 with tag "a" gives "7:a".
        return this.number + ":" + this.tag;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Fields 1 and 2 are written inside one object header
        final int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.number);
        ParcelWriter.writeString(parcel, 2, this.tag);
        ParcelWriter.endHeader(parcel, beginHeader);
    }

    static {
        CREATOR = new KeyedItemCreator();
    }

    /**
     * The tag comes first in the argument order, which is the reverse of how toString prints the
     * two fields.
     */
    public KeyedItem(final String tag, final int number) {
        this.number = number;
        this.tag = tag;
    }
}
