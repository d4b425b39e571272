package app.launcher

/**
 * A home page row that the home list keeps in order: rows sort by the rank of their [type] first
 * and by [position] within the same rank.
 */
interface SortableHsi {
    fun type(): Int

    fun position(): Int
}
