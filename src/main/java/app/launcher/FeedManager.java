package app.launcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Holds the feeds' item store that DatabaseUpdateJob writes through. */
public final class FeedManager {
    public final Store store = new Store();

    /** The item rows of each feed, keyed by the feed's primary and secondary key. */
    public static final class Store {
        private final Map<List<Integer>, List<ItemInfo>> rows = new HashMap<>();

        /** Replaces each given item's row under the feed's keys (an item that has none gets one). */
        public synchronized void updateItems(int primaryKey, int secondaryKey, List<ItemInfo> items) {
            List<ItemInfo> feedRows = rows.computeIfAbsent(Arrays.asList(primaryKey, secondaryKey), key -> new ArrayList<>());
            for (ItemInfo item : items) {
                int index = feedRows.indexOf(item);
                if (index >= 0) {
                    feedRows.set(index, item);
                } else {
                    feedRows.add(item);
                }
            }
        }
    }
}
