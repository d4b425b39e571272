package app.launcher

import android.appwidget.AppWidgetManager
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.dialog.BaseDialogController
import dralalio.launcher.dialog.SheetDialog

/**
 * The home widget's move sheet, opened by the widget options' "Move and resize" row and the home widget options'
 * "Move home widget" row: its bar moves the favorites' top edge, that is the space the home widget takes above them
 * (the glance, or the widget stack in the clock's place), within the range the home layout allows
 * (PaddingProvider.computeFavoritesTopPadding). Each move goes to PaddingProvider.setPadding, which keeps it
 * (FAVORITES_TOP_PADDING_PERCENTAGE) and tells the layout's listeners; the home page redraws through [widgetHost].
 */
class WidgetMoveDialog(
    private val home: HomeScreen,
    private val payload: BaseDialogController.Payload,
    private val widgetHost: WidgetRegistry,
    widgetManager: AppWidgetManager,
    lists: FavoritesRepository
) : DialogModel() {

    override suspend fun showAndAwait(host: ActivityHost): BaseDialogController<out DialogModel> = Sheet(host)

    private inner class Sheet(host: ActivityHost) :
        SheetDialog<WidgetMoveDialog>(host, this@WidgetMoveDialog, payload, R.layout.dialog_sheet_simple) {
        init {
            val layout = home.getCurrentScreen().layoutInfo
            val least = layout.computeFavoritesTopPadding(0)
            val most = layout.computeFavoritesTopPadding(Int.MAX_VALUE)
            container.findViewById<TextView>(R.id.header_text_view)!!.setText(R.string.pref_move_home_widget)
            container.findViewById<TextView>(R.id.content_text_view)!!.setText(R.string.widget_move_message)
            container.findViewById<View>(R.id.button_negative)!!.visibility = View.GONE
            container.findViewById<TextView>(R.id.button_positive)!!.apply {
                setText(R.string.widget_move_done)
                setOnClickListener { hideDialog() }
            }
            val holder = container.findViewById<ViewGroup>(R.id.content_view_container)!!
            holder.visibility = View.VISIBLE
            val bar = layoutInflater.inflate(R.layout.widget_move_content, holder, false) as SeekBar
            holder.addView(bar)
            bar.max = most - least
            bar.progress = layout.getColumnCount() - least
            bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (least + progress == layout.getColumnCount()) return
                    layout.setPadding(least + progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
    }
}
