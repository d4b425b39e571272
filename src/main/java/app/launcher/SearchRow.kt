package app.launcher

import android.content.Context
import android.view.View

/**
 * A result row of the search page showing one launcher [item] (an app or a Sesame shortcut): its
 * icon and label. [kind] is where the item came from (the ranker's 1 catalog, 2 first shortcut
 * shown alone, 4 recent, 5 primary, 6 secondary); a click starts the item.
 */
class SearchRow(private val context: Context, val item: ItemInfo, kind: Int) : ModelBase(kind) {

    override fun bind(holder: ListItemHolder) {
        val iconHolder = holder as IconHolder
        iconHolder.titleView.text = item.label
        iconHolder.iconImageView.visibility = View.VISIBLE
        iconHolder.iconImageView.setImageDrawable(item.icon ?: item.loadIcon(context)?.also { item.icon = it })
    }

    override fun onClick(event: ClickEvent, holder: ListItemHolder, view: View) {
        item.startItem(event, view, this)
    }

    override fun isSameContent(other: ModelBase): Boolean =
        other is SearchRow && super.isSameContent(other) && item == other.item && item.label == other.item.label

    override fun toString(): String = "SearchRow(kind=$kind, item=$item)"
}
