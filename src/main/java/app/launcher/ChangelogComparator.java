/*
 * Orders changelog entries by version, newest first, for the changelog dialog's list.
 */
package app.launcher;

import java.util.Comparator;

public final class ChangelogComparator<T> implements Comparator {
    // Descending by version
    @Override
    public final int compare(Object a, Object b) {
        // The arguments are swapped so that larger versions sort first: for versions 3 and 5,
        // compareValues(5, 3) is positive, which places 5 ahead of 3.
        return ComparableUtils.compareValues(((ChangelogEntry) b).version, ((ChangelogEntry) a).version);
    }
}
