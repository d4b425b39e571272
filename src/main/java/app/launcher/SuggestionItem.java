/*
 * A search suggestion with an icon, a title, a timestamp and a fallback icon, and equality based
 * only on the timestamp. The constructor applies a default mask to its arguments and then wraps
 * the title in a span at 80 percent size. equals matches any SuggestionBase with the same
 * timestamp, and hashCode combines the superclass hash with the timestamp.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

public final class SuggestionItem extends SuggestionBase {
    public static final Companion Companion = new Companion();
    public final Drawable fallbackIcon;
    public final SpannableStringBuilder title;
    public Boolean flagged;
    public Integer tint;
    public SearchAction action;
    public Drawable badge;
    public final Drawable icon;
    public final long timestamp;

    // Each set bit in mask replaces the matching argument with its default value.
    public SuggestionItem(Drawable icon, String title, long timestamp, Drawable fallbackIcon, int viewType, int mask) {
        // Bit 16 forces view type 2, as with mask 28 from the header provider.
        super((mask & 16) != 0 ? 2 : viewType);

        if ((mask & 2) != 0) title = "";
        // With bit 4 the current time is used, so two items built in the same millisecond compare
        // equal.
        if ((mask & 4) != 0) timestamp = System.currentTimeMillis();

        Drawable fallback;
        // With bit 8 the icon must be non-null; the fallback is a new drawable from its constant
        // state, or the icon itself when it has none.
        if ((mask & 8) != 0) {
            Drawable.ConstantState fallbackState = icon.getConstantState();
            fallback = fallbackState != null ? fallbackState.newDrawable() : null;
            if (fallback == null) fallback = icon;
        } else {
            fallback = fallbackIcon;
        }

        this.icon = icon;
        this.timestamp = timestamp;
        this.fallbackIcon = fallback;
        this.title = (new SpannableStringBuilder()).append((CharSequence) title, new RelativeSizeSpan(0.8F), 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuggestionBase)) {
            return false;
        } else {
            long otherTimestamp = ((SuggestionBase) other).getTimestamp();
            // Only timestamps are compared, so items with different titles or icons are equal when
            // their timestamps match.
            return this.timestamp == otherTimestamp;
        }
    }

    @Override
    public int hashCode() {
        int baseHash = super.hashCode();
        return 31 * baseHash + Long.hashCode(this.timestamp);
    }

    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    public static final class Companion {}
}
