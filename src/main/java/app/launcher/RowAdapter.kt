package app.launcher

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The notification list dialog's adapter: the [header] row when there is one, the item rows
 * ([items]) and below them the selected item's notification rows ([rows]).
 */
class RowAdapter(
    val header: RowItem?,
    items: List<RowItem>,
    val item: ItemInfo,
    val host: AdapterHost,
    val decorator: ItemDecorator,
    val clickEvent: ClickEvent,
    val viewHolderFactory: ViewHolderFactory
) : RecyclerView.Adapter<RowAdapter.Holder>() {
    var items: List<RowItem> = items
        private set
    val rows = ArrayList<RowItem>()
    val itemNotifier = ItemNotifier()

    /** Shows [items] with the notification rows [children]. */
    fun update(items: List<RowItem>, children: List<RowItem>) {
        this.items = items
        rows.clear()
        rows.addAll(children)
        notifyDataSetChanged()
    }

    /** Shows [items] in place of [oldItems], keeping the notification rows. */
    fun submit(items: List<RowItem>, oldItems: List<RowItem>) {
        if (items != oldItems) update(items, rows.toList())
    }

    /** Moves the notification row at adapter position [from] to [to]; false when either is not a notification row. */
    fun move(from: Int, to: Int): Boolean {
        val first = itemCount - rows.size
        if (from < first || to < first || from >= itemCount || to >= itemCount) return false
        rows.add(to - first, rows.removeAt(from - first))
        notifyItemMoved(from, to)
        return true
    }

    private fun rowAt(position: Int): RowItem {
        val all = listOfNotNull(header) + items + rows
        return all[position]
    }

    override fun getItemCount(): Int = (if (header != null) 1 else 0) + items.size + rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rowAt(position)
        holder.text.text = row.entry.record?.title ?: when (row) {
            is NotificationRow -> row.app.label
            is PlaceholderRow -> row.app.label
            else -> item.label
        }
        holder.text.visibility = if (row.row.isVisible) android.view.View.VISIBLE else android.view.View.GONE
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** Appends notification rows and tells the list about them. */
    inner class ItemNotifier {
        fun addAll(children: List<RowItem>) {
            val start = itemCount
            rows.addAll(children)
            notifyItemRangeInserted(start, children.size)
        }
    }
}
