package app.launcher

import android.widget.TextView
import dralalio.launcher.R

/** A home row for one app [item], of row [type] and at [position] among rows of that type. */
open class AppHsi(
    val item: LauncherItem,
    private val type: Int,
    private val position: Int
) : ModelBase(type), SortableHsi, BadgedHsi {

    override val viewType: Int
        get() = 10

    override fun type(): Int = type

    override fun position(): Int = position

    override fun launcherItem(): LauncherItem = item

    override fun bind(holder: ListItemHolder) {
        val view = holder.itemView
        val label = view.findViewById<TextView>(R.id.app_label)
        // Flag bit 2 hides the label.
        label?.text = if (flags and 2 != 0) null else item.title
    }

    override fun isSameContent(other: ModelBase): Boolean =
        other is AppHsi && super.isSameContent(other) && item == other.item && position == other.position

    override fun toString(): String = "AppHsi(type=$type, position=$position)"
}
