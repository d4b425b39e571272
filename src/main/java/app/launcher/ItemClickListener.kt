package app.launcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Forwards a click on a row of [adapter] to the row's model, like ItemLongClickListener does for
 * long clicks.
 */
class ItemClickListener(private val adapter: ItemAdapter, private val holder: ListItemHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        // No current position: the click is ignored.
        if (position == RecyclerView.NO_POSITION) return
        adapter.items[position].onClick(adapter.iconLoader, holder, view)
    }
}
