/*
 * Holds an ordered list of ItemInfo for one feed, identified by feedId and type. addItem,
 * removeItems and setItems each work out the previous list, the new list, the added items and the
 * removed items, then end in applyUpdate. applyUpdate validates, re-sorts with the optional
 * comparator, stores the list and snapshot, and notifies updater. It then strips the added items
 * from any sub-feeds. As a ShortcutObserver itself, onItemsChanged swaps in updated items by id
 * and drops removed ones before forcing setItems. equals and hashCode use only feedId and type, so
 * feeds with different items can be equal.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.markers.KMappedMarker;

public class Feed implements Iterable<ItemInfo>, ShortcutObserver, KMappedMarker {
    public final ShortcutObserver updater;
    public final int feedId;
    public final int type;
    public final Comparator<ItemInfo> comparator;
    /**
     * Null unless assigned; when set, any item added here is removed from every sub-feed.
     */
    public List<? extends Feed> subFeeds;
    public List<? extends ItemInfo> items;
    /**
     * Holds the list as passed to applyUpdate, before sorting, while items holds the sorted list;
     * getSnapshot reads it.
     */
    public final AtomicReference<List<ItemInfo>> snapshot;
    /** The keys of the feed's rows in the store: its feedId and type, the two fields that tell feeds apart. */
    public final int primaryKey;
    public final int secondaryKey;

    public Feed(ShortcutObserver updater, int feedId, int type, List<? extends ItemInfo> items, Comparator<ItemInfo> comparator) {
        this.updater = updater;
        this.feedId = feedId;
        this.type = type;
        this.comparator = comparator;
        // The constructor sorts but never calls applyUpdate, so initial items are not validated
        // and updater is not notified.
        this.items = comparator != null ? CollectionUtils.sortedWith(items, comparator) : items;
        this.snapshot = new AtomicReference<>((List<ItemInfo>) items);
        this.primaryKey = feedId;
        this.secondaryKey = type;
    }

    // Bit 8 of the mask selects the empty default list, bit 16 a null comparator.
    public Feed(ShortcutObserver updater, int feedId, int type, List items, Comparator comparator, int defaultsMask) {
        // Example: a mask of 24 sets both bits, so the feed starts empty with no comparator,
        // whatever items and comparator were given.
        this(updater, feedId, type, (defaultsMask & 8) != 0 ? EmptyList.INSTANCE : items, (defaultsMask & 16) != 0 ? null : comparator);
    }

    public void addEntry(PreferenceItem item) {
        addItem(item);
    }

    public final void addItem(ItemInfo pub) {
        // With one candidate, added ends up as [pub] if the list holds no equal item, and empty
        // otherwise, in which case nothing is dispatched.
        Iterable candidates = Collections.singletonList(pub);
        List list = this.items;
        ArrayList notContained = new ArrayList<>();
        for (Object element : candidates) {
            ItemInfo it = (ItemInfo) element;
            if (!list.contains(it)) {
                notContained.add(element);
            }
        }
        List added = CollectionUtils.toList(CollectionUtils.toSet(notContained));
        if (!added.isEmpty()) {
            // The new list passed on is the current list followed by the added items.
            dispatch(this, list, kotlin.collections.CollectionsKt.plus((Collection) list, (Iterable) added), added, EmptyList.INSTANCE);
        }
    }

    public final void removeItem(ItemInfo pub) {
        removeItems(Collections.singletonList(pub));
    }

    public final void removeItems(List<? extends ItemInfo> toRemove) {
        List<? extends ItemInfo> current = this.items;
        // An empty feed returns without notifying anyone.
        if (current.isEmpty()) {
            return;
        }
        ArrayList<ItemInfo> removed = new ArrayList<>();
        // Removed items are collected from current, so only items actually present are reported;
        // e.g. toRemove [a, x] against [a, b] gives removed [a] and remaining [b].
        for (ItemInfo it : current) {
            if (toRemove.contains(it)) {
                removed.add(it);
            }
        }
        if (removed.isEmpty()) {
            return;
        }
        ArrayList<ItemInfo> remaining = new ArrayList<>();
        for (ItemInfo it2 : current) {
            if (!removed.contains(it2)) {
                remaining.add(it2);
            }
        }
        dispatch(this, current, remaining, EmptyList.INSTANCE, removed);
    }

    public final boolean hasItems() {
        return !this.items.isEmpty();
    }

    public final boolean contains(ItemInfo pub) {
        return CollectionUtils.contains((Iterable) this.items, pub);
    }

    /**
     * Calls from here always pass dataChanged and newEqualOld as false.
     */
    public static void dispatch(Feed feed, List list, List list2, List list3, List list4) {
        feed.applyUpdate(list, list2, list3, list4, false, false);
    }

    public final void setItems(List<? extends ItemInfo> updatedItems, boolean force) {
        List<? extends ItemInfo> previousItems = this.items;
        // An unchanged list is skipped unless force is set; duplicates in updatedItems are dropped
        // before storing.
        if (force || !Equality.equal(previousItems, updatedItems)) {
            List distinctItems = CollectionUtils.toList(CollectionUtils.toSet((Iterable) updatedItems));
            // Added is new minus old and removed is old minus new; e.g. old [a, b] and new [b, c]
            // give added [c] and removed [a]. The final flag is true only when force pushed
            // through an unchanged list.
            applyUpdate(previousItems, distinctItems, CollectionUtils.minus((Iterable) distinctItems, CollectionUtils.toHashSet((Iterable) previousItems)), CollectionUtils.minus((Iterable) previousItems, CollectionUtils.toHashSet((Iterable) distinctItems)), force, Equality.equal(previousItems, updatedItems));
        }
    }

    @Override
    public final void onItemsChanged(Set<? extends ItemInfo> nextItems, Set<? extends ItemInfo> updated, Set<? extends ItemInfo> removed) {
        if (!updated.isEmpty() || !removed.isEmpty()) {
            boolean changed = false;
            List<ItemInfo> list = new ArrayList<>(this.items.size());
            for (ItemInfo t : this.items) {
                // A removed item is left out and always marks the list as changed.
                if (removed.contains(t)) {
                    changed = true;
                } else {
                    // Look for an updated version of this item by id.
                    ItemInfo match = null;
                    for (ItemInfo next : updated) {
                        if (Equality.equal(t.getItemId(), next.getItemId())) {
                            match = next;
                            break;
                        }
                    }
                    ItemInfo finalItem = match == null ? t : match;
                    // Only a differing instance index counts as a change, so a replacement with
                    // the same index alone does not trigger setItems.
                    boolean instanceChanged = finalItem.getInstanceIndex() != t.getInstanceIndex();
                    if (instanceChanged && !changed) {
                        changed = true;
                    }
                    // An item whose instance index changed is dropped if it is a PreferenceItem
                    // that is not temporary; any other item is kept.
                    if (!(instanceChanged && (finalItem instanceof PreferenceItem) && !((PreferenceItem) finalItem).isTemporary())) {
                        list.add(finalItem);
                    }
                }
            }
            if (changed) {
                // Forced, so applyUpdate runs even when the rebuilt list equals the current one.
                setItems(list, true);
            }
        }
    }

    public void applyUpdate(List<? extends ItemInfo> previousItems, List<? extends ItemInfo> updatedItems, List<? extends ItemInfo> added, List<? extends ItemInfo> removed, boolean dataChanged, boolean newEqualOld) {
        List sortedWith;
        for (ItemInfo pub : updatedItems) {
            // Validation runs before any state changes, so if validate throws, items, snapshot and
            // listeners are left untouched.
            pub.validate();
        }
        if (this.comparator != null) {
            sortedWith = CollectionUtils.sortedWith(updatedItems, this.comparator);
        } else {
            sortedWith = updatedItems;
        }
        this.items = sortedWith;
        this.snapshot.set((List<ItemInfo>) updatedItems);
        // The observer is told after items and snapshot are stored, so it can read the new state.
        this.updater.onFeedChanged(this, previousItems, updatedItems, (Collection) added, (Collection) removed, dataChanged, newEqualOld);
        // Each sub-feed's removeItems dispatches its own update for the items it actually held.
        if (!added.isEmpty() && this.subFeeds != null) {
            List<? extends Feed> list = this.subFeeds;
            for (Feed subFeed : list) {
                subFeed.removeItems(added);
            }
        }
    }

    public final List<ItemInfo> getSnapshot() {
        List<ItemInfo> list = this.snapshot.get();
        // A null snapshot reads as an empty list.
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override
    public final Iterator<ItemInfo> iterator() {
        return (Iterator<ItemInfo>) this.items.iterator();
    }

    @Override
    public final String toString() {
        String name;
        int i = this.feedId;
        int i2 = this.type;
        // Type 0 names static feeds by feedId, with 3, 12, 13 and unknown ids sharing the generic
        // form; other types name by type, e.g. type 5 with feedId 7 gives Feed(5|7).
        if (i2 == 0) {
            switch (i) {
                case 1:
                    name = "Media";
                    break;
                case 2:
                    name = "Imported";
                    break;
                case 3:
                case 12:
                case 13:
                default:
                    name = Strings.concat("StaticFeed(", i, ")");
                    break;
                case 4:
                    name = "Favorites";
                    break;
                case 5:
                    name = "Home widget";
                    break;
                case 6:
                    name = "Most used";
                    break;
                case 7:
                    name = "Most used blacklist";
                    break;
                case 8:
                    name = "Leisure";
                    break;
                case 9:
                    name = "Blacklist";
                    break;
                case 10:
                    name = "Fab tap action";
                    break;
                case 11:
                    name = "Fab swipe action";
                    break;
            }
        } else {
            switch (i2) {
                case 1:
                    name = Strings.concat("PopupFeed(", i, ")");
                    break;
                case 2:
                    name = Strings.concat("ContextualFeed(", i, ")");
                    break;
                case 3:
                    name = Strings.concat("PopupWidgetFeed(", i, ")");
                    break;
                default:
                    name = "Feed(" + i2 + "|" + i + ")";
                    break;
            }
        }
        return "F(n=" + name + ", il=" + this.items + ')';
    }

    @Override
    public final int hashCode() {
        // Matches equals by ignoring items.
        return (this.feedId * 31) + this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Feed)) {
            return false;
        }
        Feed feed = (Feed) other;
        return this.feedId == feed.feedId && this.type == feed.type;
    }
}
