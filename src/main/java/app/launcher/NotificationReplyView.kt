/*
 * Builds a sheet dialog on the simple sheet layout, taking the sheet's item actions and dimensions
 * from Koin, and fills it once in init. The header and helper text come from the constructor
 * strings, a single button closes the sheet, and a vertical list shows the presenter's rows.
 */
package app.launcher

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.dialog.ItemPickerActions
import dralalio.launcher.dialog.SheetDialog
import org.koin.java.KoinJavaComponent

/**
 * The notification list dialog as a sheet: [repliesTitle] over the presenter's rows, closed by the
 * [closeLabel] button.
 */
class NotificationReplyView(
    host: ActivityHost,
    model: BrowserPresenter,
    val screen: DragDispatcher,
    val decorator: ItemDecorator,
    val cancelButton: String,
    val repliesHelper: String,
    val replyLabel: String,
    val deleteLabel: String,
    val repliesTitle: String,
    val closeLabel: String
) : SheetDialog<BrowserPresenter>(
    host,
    model,
    BaseDialogController.Payload(
        KoinJavaComponent.get(ItemPickerActions::class.java),
        KoinJavaComponent.get(DimensionsManager::class.java)
    ),
    R.layout.dialog_sheet_simple
) {
    init {
        // Each lookup uses !!, so construction throws if the layout lacks one of these ids.
        container.findViewById<TextView>(R.id.header_text_view)!!.text = repliesTitle
        container.findViewById<TextView>(R.id.content_text_view)!!.text = repliesHelper
        // The negative button is hidden, leaving the close button as the sheet's only button.
        container.findViewById<View>(R.id.button_negative)!!.visibility = View.GONE
        container.findViewById<TextView>(R.id.button_positive)!!.apply {
            text = closeLabel
            // The positive button only hides the sheet and does not touch the presenter or its
            // rows.
            setOnClickListener { hideDialog() }
        }
        val holder = container.findViewById<ViewGroup>(R.id.content_view_container)!!
        holder.visibility = View.VISIBLE
        holder.addView(RecyclerView(holder.context).apply {
            layoutManager = LinearLayoutManager(context)
            // The list takes the presenter's own adapter instead of creating one, so the rows
            // follow whatever the presenter does to that adapter.
            adapter = model.adapter
        })
    }
}
