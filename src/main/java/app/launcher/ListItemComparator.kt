/*
 * Orders list items alphabetically by label, using ComparableUtils.compare.
 */
package app.launcher

import java.util.Comparator

internal class ListItemComparator<T> : Comparator<ListItem> {
    override fun compare(o1: ListItem, o2: ListItem) = ComparableUtils.compare(o1.label, o2.label)
}
