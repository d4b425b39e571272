/*
 * Defines a list item that groups one or more widget requests, opens a menu for the first one on
 * long click, and sizes its row to the tallest request.
 */
package app.launcher

import android.view.View
import android.view.ViewGroup

internal class WidgetRequestsItem(
    val source: ListEntry,
    val requests: List<WidgetRequest>,
    val libs: Workspace
) : ItemInfo(23, 412316860428L), ComparableItem {

    init {
        // Empty lists are rejected here, so first() and maxOf below cannot fail on empty input.
        require(requests.isNotEmpty())
    }
    override val spec = Version(1, 0, 4, 0)
    override val viewType: Int
        get() = 0

    override fun onLongClick(decorator: ItemDecorator, holder: ListItemHolder, view: View): Boolean {
        decorator.showMenu(ItemMenu(source, requests.first()), true)
        return true
    }

    override fun toString() = """Pwphsi(i=${requests.joinToString()})"""

    override fun onItemClick(event: ClickEvent, holder: ListItemHolder, view: View) {
        libs.showFeatureDiscovered()
    }

    override fun applyMaxHeight(listItemHolder: ListItemHolder) {
        // Each request uses fixedHeight when set, else defaultHeight(); for example, 120 and a
        // null height that defaults to 80 give 120.
        val maxOf = requests.maxOf { it.fixedHeight ?: it.defaultHeight() }
        val itemView = listItemHolder.itemView
        val layoutParams = itemView.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = maxOf
        itemView.layoutParams = layoutParams
    }
}
