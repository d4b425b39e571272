/*
 * Parcelable pair of a revision number and nested content, written in safe-parcel layout; CREATOR
 * handles the reverse direction.
 */
package app.launcher;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEnvelope extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableEnvelope> CREATOR = new ParcelableEnvelopeCreator();

    public final int revision;
    public final EnvelopeContent content;

    public ParcelableEnvelope(int revision, EnvelopeContent content) {
        this.revision = revision;
        this.content = content;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The fields are written between the header calls under ids 1 and 2; renumbering them
        // changes the parcel layout.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.revision);
        ParcelWriter.writeParcelable(parcel, 2, this.content, i);
        ParcelWriter.finishHeader(parcel, header);
    }
}
