package app.launcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R

/**
 * The options sheet's list of [items]: dividers (type 3), checkbox rows (type 1) and rows with an
 * icon and a title. A tap on a shortcut row runs the row's listener; a tap on any other row goes
 * to [clickHandler] with the row's holder when it is a checkbox row.
 */
class ItemPickerActions(private val clickHandler: (ActionItem, Any?, View) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ActionList(AdapterListUpdateCallback(this))

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].kind

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when (viewType) {
            3 -> R.layout.dialog_sheet_tile_divider
            1 -> R.layout.dialog_sheet_tile_checkbox
            else -> R.layout.dialog_sheet_tile_no_selection_indicator
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return if (viewType == 1) ClickSource(view) else object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item.kind == 3) return
        val view = holder.itemView
        val context = view.context
        val target = item.target
        view.findViewById<ImageView>(R.id.icon_image_view)!!.setImageDrawable(
            if (target != null) target.icon ?: target.loadIcon(context) else context.getDrawable(item.iconRes))
        view.findViewById<TextView>(R.id.header_text_view)!!.text = item.title ?: target?.label
        view.findViewById<TextView>(R.id.secondary_text_view)!!.apply {
            text = item.infoText
            visibility = if (item.infoText.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        view.setOnClickListener {
            val tapped = items[holder.bindingAdapterPosition]
            val listener = tapped.listener
            if (listener != null) listener.invoke(tapped) else clickHandler(tapped, holder as? ClickSource, it)
        }
    }

    /** The holder of a checkbox row; the handler reads the box's state before the tap flips it. */
    class ClickSource(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        val checkbox: CheckBox = view.findViewById(R.id.compound_button)!!
    }
}
