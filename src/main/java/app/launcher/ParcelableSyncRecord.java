/*
 * Safe-parcelable sync record with many scalar, string and list fields. Two constructors exist.
 * The first checks accountId, turns an empty displayName into null, and fixes legacyTimestamp at 0
 * and extra at null. The second stores every argument unchanged. writeToParcel emits each field
 * under a fixed numeric id inside one enclosing header.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableSyncRecord extends AbstractSafeParcelable {
    /**
     * Parcelable creator used to rebuild instances; reading is implemented by RecordCreator.
     */
    public static final Parcelable.Creator<ParcelableSyncRecord> CREATOR = new RecordCreator();
    public final String accountId;
    public final String displayName;
    public final String key;
    public final long createdTime;
    public final String title;
    public final long startTime;
    public final long endTime;
    public final String description;
    public final boolean isEnabled;
    public final boolean isDirty;
    public final String summary;
    @Deprecated
    public final long legacyTimestamp;
    public final long lastUpdated;
    public final int count;
    public final boolean isPinned;
    public final boolean isVisible;
    public final String label;
    public final Boolean isSynced;
    public final long sequence;
    public final List tags;
    public final String extra;
    public final String syncToken;
    public final String source;
    public final String owner;
    public final boolean isDeleted;
    public final long expiry;

    /**
     * Argument order differs from the second constructor: createdTime is fourth here but tenth
     * there, and this one has no legacyTimestamp or extra, so callers must not mix the orders.
     */
    public ParcelableSyncRecord(String accountId, String displayName, String key, long createdTime, String title, long startTime, long endTime, String description, boolean isEnabled, boolean isDirty, String summary, long lastUpdated, int count, boolean isPinned, boolean isVisible, String label, Boolean isSynced, long sequence, List tags, String syncToken, String source, String owner, boolean isDeleted, long expiry) {
        // An empty accountId is rejected before any field is assigned.
        ArgumentChecks.checkNotEmpty(accountId);
        this.accountId = accountId;
        // TextUtils.isEmpty is true for null and for "", so both are stored as null.
        this.displayName = true == TextUtils.isEmpty(displayName) ? null : displayName;
        this.key = key;
        this.createdTime = createdTime;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.description = description;
        this.isEnabled = isEnabled;
        this.isDirty = isDirty;
        this.summary = summary;
        this.legacyTimestamp = 0L;
        this.lastUpdated = lastUpdated;
        this.count = count;
        this.isPinned = isPinned;
        this.isVisible = isVisible;
        this.label = label;
        this.isSynced = isSynced;
        this.sequence = sequence;
        this.tags = tags;
        // No parameter supplies extra, so this constructor always leaves it null.
        this.extra = null;
        this.syncToken = syncToken;
        this.source = source;
        this.owner = owner;
        this.isDeleted = isDeleted;
        this.expiry = expiry;
    }

    /**
     * No validation or normalisation here: an empty accountId or displayName is kept as given.
     */
    public ParcelableSyncRecord(String accountId, String displayName, String key, String title, long startTime, long endTime, String description, boolean isEnabled, boolean isDirty, long createdTime, String summary, long legacyTimestamp, long lastUpdated, int count, boolean isPinned, boolean isVisible, String label, Boolean isSynced, long sequence, ArrayList tags, String extra, String syncToken, String source, String owner, boolean isDeleted, long expiry) {
        this.accountId = accountId;
        this.displayName = displayName;
        this.key = key;
        this.createdTime = createdTime;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.description = description;
        this.isEnabled = isEnabled;
        this.isDirty = isDirty;
        this.summary = summary;
        this.legacyTimestamp = legacyTimestamp;
        this.lastUpdated = lastUpdated;
        this.count = count;
        this.isPinned = isPinned;
        this.isVisible = isVisible;
        this.label = label;
        this.isSynced = isSynced;
        this.sequence = sequence;
        this.tags = tags;
        this.extra = extra;
        this.syncToken = syncToken;
        this.source = source;
        this.owner = owner;
        this.isDeleted = isDeleted;
        this.expiry = expiry;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to finishHeader after the last field, so every field
        // write must stay between these two calls.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        // Ids are written in ascending order but not declaration order, for example createdTime
        // goes under 11; ids 1, 17 and 20 are never written.
        ParcelWriter.writeString(parcel, 2, this.accountId);
        ParcelWriter.writeString(parcel, 3, this.displayName);
        ParcelWriter.writeString(parcel, 4, this.key);
        ParcelWriter.writeString(parcel, 5, this.title);
        ParcelWriter.writeLong(parcel, 6, this.startTime);
        ParcelWriter.writeLong(parcel, 7, this.endTime);
        ParcelWriter.writeString(parcel, 8, this.description);
        ParcelWriter.writeBoolean(parcel, 9, this.isEnabled);
        ParcelWriter.writeBoolean(parcel, 10, this.isDirty);
        ParcelWriter.writeLong(parcel, 11, this.createdTime);
        ParcelWriter.writeString(parcel, 12, this.summary);
        ParcelWriter.writeLong(parcel, 13, this.legacyTimestamp);
        ParcelWriter.writeLong(parcel, 14, this.lastUpdated);
        ParcelWriter.writeInt(parcel, 15, this.count);
        ParcelWriter.writeBoolean(parcel, 16, this.isPinned);
        ParcelWriter.writeBoolean(parcel, 18, this.isVisible);
        ParcelWriter.writeString(parcel, 19, this.label);
        // isSynced is a nullable Boolean, so it is written by hand only when present; a null
        // leaves field 21 out entirely instead of writing false.
        Boolean bool = this.isSynced;
        if (bool != null) {
            // Header for field 21 with a 4-byte payload
            parcel.writeInt(262165);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        ParcelWriter.writeLong(parcel, 22, this.sequence);
        List list = this.tags;
        // A null tags list is likewise omitted. A non-null one is written as a string list inside
        // its own header for id 23, so its elements must be strings.
        if (list != null) {
            int tagsHeader = ParcelWriter.beginHeader(parcel, 23);
            parcel.writeStringList(list);
            ParcelWriter.finishHeader(parcel, tagsHeader);
        }
        // Always written, even though it is null for records built by the first constructor.
        ParcelWriter.writeString(parcel, 24, this.extra);
        ParcelWriter.writeString(parcel, 25, this.syncToken);
        ParcelWriter.writeString(parcel, 26, this.source);
        ParcelWriter.writeString(parcel, 27, this.owner);
        ParcelWriter.writeBoolean(parcel, 28, this.isDeleted);
        ParcelWriter.writeLong(parcel, 29, this.expiry);
        // Closes the enclosing header opened at the start of this method.
        ParcelWriter.finishHeader(parcel, header);
    }
}
