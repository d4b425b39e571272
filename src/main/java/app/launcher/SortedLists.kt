package app.launcher

import java.util.Collections

/** Helpers for lists kept in [Comparator] order. */
object SortedLists {
    /**
     * Inserts [element] at its place in [list], which must already be sorted by [comparator]. An
     * element that compares equal to an existing entry goes in at that entry's index.
     */
    @JvmStatic
    fun <T> insert(list: MutableList<T>, element: T, comparator: Comparator<in T>) {
        val index = Collections.binarySearch(list, element, comparator)
        list.add(if (index < 0) -(index + 1) else index, element)
    }
}
