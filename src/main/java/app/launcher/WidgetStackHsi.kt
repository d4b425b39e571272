package app.launcher

import android.view.ViewGroup

/**
 * The home row holding the stack of app [widgets]. A [height] of 0 lets the stack size itself;
 * [fillScreen] makes it take the whole remaining page.
 */
class WidgetStackHsi(
    val height: Int,
    val widgets: List<WidgetInfo>,
    val fillScreen: Boolean
) : ModelBase(HsiOrder.WIDGET_STACK), SortableHsi {

    override val viewType: Int
        get() = 12

    override val isFullWidth: Boolean
        get() = true

    override fun type(): Int = HsiOrder.WIDGET_STACK

    override fun position(): Int = 0

    override fun bind(holder: ListItemHolder) {
        val view = holder.itemView
        val params = view.layoutParams ?: return
        val wanted = when {
            fillScreen -> ViewGroup.LayoutParams.MATCH_PARENT
            height > 0 -> height
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (params.height != wanted) {
            params.height = wanted
            view.layoutParams = params
        }
    }

    override fun isSameContent(other: ModelBase): Boolean =
        other is WidgetStackHsi && super.isSameContent(other) && height == other.height &&
            widgets == other.widgets && fillScreen == other.fillScreen
}
