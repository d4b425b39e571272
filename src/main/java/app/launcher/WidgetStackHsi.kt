package app.launcher

import android.view.View
import android.view.ViewGroup
import org.koin.java.KoinJavaComponent

/**
 * The home row holding the stack of app [widgets]. A [height] of 0 lets the stack size itself;
 * [fillScreen] makes it take the whole remaining page.
 */
class WidgetStackHsi(
    val height: Int,
    val widgets: List<WidgetInfo>,
    val fillScreen: Boolean
) : ModelBase(HsiOrder.WIDGET_STACK), SortableHsi, WidgetContainer {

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
        // The widget manager makes (or reuses) each widget's view through the launcher's AppWidgetHost.
        val stack = view as ViewGroup
        stack.removeAllViews()
        val host = KoinJavaComponent.get<Toolbar>(Toolbar::class.java)
        for (widget in widgets) {
            val request = widget as? WidgetRequest ?: continue
            val widgetView = host.createWidgetView(request, this) ?: continue
            (widgetView.parent as? ViewGroup)?.removeView(widgetView)
            val height = request.providerInfo?.minHeight ?: 0
            stack.addView(widgetView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                if (height > 0) height else ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /** A widget whose provider is gone shows nothing; its menu still offers to remove it. */
    override fun showUnavailable(onRemove: () -> Unit) {
    }

    /** A long press opens the first widget's menu (the options sheet's widget rows). */
    override fun onLongClick(decorator: ItemDecorator, holder: ListItemHolder, view: View): Boolean {
        val widget = widgets.firstOrNull() as? ItemInfo ?: return false
        decorator.showMenu(ItemMenu(widget), true)
        return true
    }

    override fun isSameContent(other: ModelBase): Boolean =
        other is WidgetStackHsi && super.isSameContent(other) && height == other.height &&
            widgets == other.widgets && fillScreen == other.fillScreen
}
