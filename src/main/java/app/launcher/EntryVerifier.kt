/*
 * Dispatches each item, in ascending sortKey order, to one visitor callback chosen by its leaf
 * state and flag bits. The first item matching no case ends verification with a PvException, so
 * items after it are never visited.
 */
package app.launcher

import dralalio.launcher.util.PvException

internal class EntryVerifier(
    private val visitor: EntryVisitor,
    private val entries: Collection<ListItem>,
) {
    suspend fun verify() {
        for (item in entries.sortedWith(SortKeyComparator())) {
            when {
                item.isLeaf() -> visitor.visitLeaf(item)
                // Bit 0x1 must be set and bit 0x400 clear for an item to be verified as a link
                item.flags and 0x400 == 0 && item.flags and 1 != 0 && !item.isHidden() -> {
                    visitor.visitLink(item)
                }

                // Reached only by non-leaf items that fail the link test; bit 0x10 must also be
                // clear.
                item.hasPending() && item.flags and 0x10 == 0 && !item.isHidden() -> {
                    visitor.visitHidden(item)
                }

                else -> throw PvException(
                    12,
                    item,
                    IllegalStateException("Nothing to verify")
                )
            }
        }
    }

    class SortKeyComparator : Comparator<ListItem> {
        override fun compare(o1: ListItem, o2: ListItem): Int {
            // compareValues places a null sortKey, if any, before every non-null key.
            return compareValues(o1.sortKey, o2.sortKey)
        }
    }
}
