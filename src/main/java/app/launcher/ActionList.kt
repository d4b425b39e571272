package app.launcher

import androidx.recyclerview.widget.ListUpdateCallback

/**
 * The options sheet's rows in the order they were added, kept in [data] (the first [size] slots)
 * and reported to [callback] as they are added. Code that edits [data] itself checks first that
 * no add is under way ([checkNotMutating]) and reports its change to [callback].
 */
class ActionList(@JvmField val callback: ListUpdateCallback) : AbstractList<ActionItem>() {
    @JvmField
    var data: Array<ActionItem?> = arrayOfNulls(16)

    override var size = 0

    private var mutating = false

    override fun get(index: Int): ActionItem {
        if (index !in 0 until size) throw IndexOutOfBoundsException("$index of $size")
        return data[index]!!
    }

    fun add(item: ActionItem) = addAll(listOf(item))

    fun addAll(items: Collection<ActionItem>) {
        checkNotMutating()
        mutating = true
        if (size + items.size > data.size) data = data.copyOf(maxOf(data.size * 2, size + items.size))
        for (item in items) data[size++] = item
        mutating = false
        callback.onInserted(size - items.size, items.size)
    }

    fun checkNotMutating() {
        check(!mutating) { "The rows are being changed" }
    }

    /** The index of [item] among the first [count] slots of [array], or -1; [mode] 2 is a plain lookup. */
    fun findIndexOf(item: ActionItem, array: Array<ActionItem?>, count: Int, mode: Int): Int {
        for (i in 0 until count) if (array[i] === item) return i
        return -1
    }
}
