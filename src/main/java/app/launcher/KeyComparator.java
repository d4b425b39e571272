/*
 * Orders EntryGroup.Entry objects by their int value field, ascending; other argument types throw
 * ClassCastException.
 */
package app.launcher;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        EntryGroup.Entry first = (EntryGroup.Entry) o1;
        EntryGroup.Entry second = (EntryGroup.Entry) o2;
        return Integer.compare(first.value, second.value);
    }
}
