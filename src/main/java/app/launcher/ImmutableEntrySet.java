/*
 * Entry-set view of an immutable map that leans on a prebuilt entry list. Iteration, asList and
 * copyInto all go through that list, while contains looks the key up in the map. size reads the
 * entry count from the map, which must be an ArrayImmutableMap for the cast to succeed.
 */
package app.launcher;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {

    public final transient ImmutableMapBase map;
    public final transient ImmutableSequence entryList;

    @Override
    public final ImmutableSequence asList() {
        return this.entryList;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        return this.entryList.copyInto(objArr);
    }

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        // Both iterator methods start a list iterator at position 0 of the entry list.
        return this.entryList.listIterator(0);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object value = this.map.get(entry.getKey());
            // An entry matches only when the map's value for its key is non-null and equal to the
            // entry's value; for a map with k to v, the entry (k, v) matches and (k, w) does not.
            return value != null && value.equals(entry.getValue());
        }
        return false;
    }

    protected boolean isPartialView() {
        throw new AbstractMethodError();
    }

    @Override
    public final Iterator iterator() {
        return this.entryList.listIterator(0);
    }

    @Override
    public final int size() {
        // Throws ClassCastException if the map is not an ArrayImmutableMap.
        return ((ArrayImmutableMap) this.map).entryCount;
    }

    public ImmutableEntrySet(ImmutableMapBase map, EntrySequence entryList) {
        this.map = map;
        this.entryList = entryList;
    }
}
