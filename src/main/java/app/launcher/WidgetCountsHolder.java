/*
 * Pairs an empty int-to-int count map with the DefaultCountStrategy.DEFAULT strategy; both are
 * fixed at construction.
 */
package app.launcher;

import android.util.SparseIntArray;

public final class WidgetCountsHolder {
    public final CountStrategy strategy;
    public final SparseIntArray counts;

    public WidgetCountsHolder() {
        final DefaultCountStrategy defaultStrategy = DefaultCountStrategy.DEFAULT;
        counts = new SparseIntArray();
        strategy = defaultStrategy;
    }
}
