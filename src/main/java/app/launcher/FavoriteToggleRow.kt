package app.launcher

import android.view.View

/** A row of the favourites edit page: [item]'s icon and label; a tap adds it to [feed] or takes it out. */
class FavoriteToggleRow(val item: ItemInfo, style: Int, private val feed: Feed) : ModelBase(0) {

    init {
        flags = style
    }

    override fun bind(holder: ListItemHolder) {
        val iconHolder = holder as IconHolder
        iconHolder.titleView.text = item.label
        iconHolder.iconImageView.setImageDrawable(item.icon ?: item.loadIcon(item.context)?.also { item.icon = it })
    }

    override fun onClick(event: ClickEvent, holder: ListItemHolder, view: View) {
        if (feed.contains(item)) feed.removeItem(item) else feed.addItem(item)
    }
}
