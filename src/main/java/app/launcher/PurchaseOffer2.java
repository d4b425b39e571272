package app.launcher;

import android.content.Context;

import java.util.Set;

/**
 * A special pro offer: its texts and icon for the promotion tile and home card, the time it ends,
 * and the offer tags that pick the matching store offers.
 */
public final class PurchaseOffer2 {
    public final Context context;
    public final CharSequence title;
    public final CharSequence description;
    public final CharSequence label;
    public final int iconRes;
    public final long endTime;
    public final Set<String> offerTags;

    public PurchaseOffer2(Context context, CharSequence title, CharSequence description, CharSequence label,
            int iconRes, long endTime, Set<String> offerTags) {
        this.context = context;
        this.title = title;
        this.description = description;
        this.label = label;
        this.iconRes = iconRes;
        this.endTime = endTime;
        this.offerTags = offerTags;
    }
}
