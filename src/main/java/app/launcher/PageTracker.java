/*
 * Tracks the pair of adjacent item indices around a position and reports changes to subclasses.
 * setPosition turns the position into a start and end index and reports the fractional offset. It
 * then calls onItemChanged for items outside the new pair and stores the pair; -1 means no pair
 * has been recorded yet.
 */
package app.launcher;

public abstract class PageTracker {
    public abstract void onItemChanged();

    public abstract int getItemCount();

    public int startIndex = -1;
    public int endIndex   = -1;

    public abstract void onPageScrolled(float positionOffset, int startIndex, int endIndex);

    /** Moves to the given position and notifies once for each item left outside the new pair of indices. */
    public final void setPosition(int position1) {
        float position = position1 + 0.0F;
        float itemCount = getItemCount() - 1;

        // The last position is nudged just below itemCount - 1: with 5 items, position 4 becomes
        // 3.9999, giving start 3 and end 4. Otherwise the end would be 5 and fail the bounds
        // check.
        if (position == itemCount) {
            position = itemCount - 0.0001F;
        }
        int startIndex = (int) position;
        int endIndex   = startIndex + 1;
        if (endIndex > itemCount || startIndex < 0) return;

        onPageScrolled(position % 1F, startIndex, endIndex);

        if (this.startIndex != -1) {
            if (startIndex > this.startIndex) {
                IntSpanIterator iterator = Ranges.until(this.startIndex, startIndex).iterator();
                while (iterator.hasNext) {
                    iterator.nextInt();
                    onItemChanged();
                }
            }
            // On moving backward, onItemChanged is called once up front, then once for each step
            // of the span from endIndex + 1 to the old end.
            if (endIndex < this.endIndex) {
                onItemChanged();
                IntSpanIterator iterator = new IntSpan(endIndex + 1, this.endIndex).iterator();
                while (iterator.hasNext) {
                    iterator.nextInt();
                    onItemChanged();
                }
            }
        }

        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
