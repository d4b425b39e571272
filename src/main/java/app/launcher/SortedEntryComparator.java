/*
 * Comparator for sorting Entries.Entry values; arguments of any other type fail with
 * ClassCastException.
 */
package app.launcher;

import java.util.Comparator;

public final class SortedEntryComparator implements Comparator {

    public SortedEntryComparator() {}

    @Override
    public final int compare(Object obj, Object obj2) {
        Entries.Entry first = (Entries.Entry) obj;
        Entries.Entry second = (Entries.Entry) obj2;

        // Ascending by priority, then descending by id.
        int priorityDifference = Integer.compare(first.priority, second.priority);
        if (priorityDifference != 0) {
            return priorityDifference;
        } else {
            // The arguments are swapped so that higher ids come first: for equal priority, ids 5
            // and 9 sort as 9 before 5.
            return Integer.compare(second.id, first.id);
        }
    }
}
