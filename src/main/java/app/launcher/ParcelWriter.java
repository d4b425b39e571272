package app.launcher;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

/**
 * Writes parcels in the safe-parcel layout: each field is tagged with its number, and an object or
 * a variable-length field is a header whose size is filled in when it is finished.
 */
public final class ParcelWriter implements Source {
    /** The spent source that MemoizingSupplier puts in its delegate's place; it holds no value. */
    public static final ParcelWriter INSTANCE = new ParcelWriter();

    private ParcelWriter() {
    }

    @Override
    public Object get() {
        return null;
    }

    /** A new empty map keyed by a pair of values. */
    public static <K1, K2, V> java.util.Map<kotlin.Pair<K1, K2>, V> createMap() {
        return new java.util.HashMap<>();
    }

    /**
     * Starts a header with the id (20293 marks a whole object) and a size placeholder; returns the
     * position that finishHeader needs.
     */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginHeader(parcel, id);
    }

    /** Writes the size of everything after the header's start into its placeholder. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishHeader(parcel, start);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int field, String value) {
        SafeParcelWriter.writeString(parcel, field, value, false);
    }

    public static void writeInt(Parcel parcel, int field, int value) {
        SafeParcelWriter.writeInt(parcel, field, value);
    }

    public static void writeLong(Parcel parcel, int field, long value) {
        SafeParcelWriter.writeLong(parcel, field, value);
    }

    public static void writeBoolean(Parcel parcel, int field, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, field, value);
    }

    public static void writeParcelable(Parcel parcel, int field, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, field, value, flags, false);
    }

    public static void writeBinder(Parcel parcel, int field, IBinder value) {
        SafeParcelWriter.writeIBinder(parcel, field, value, false);
    }

    public static void writeList(Parcel parcel, int field, List value) {
        SafeParcelWriter.writeList(parcel, field, value, false);
    }
}
