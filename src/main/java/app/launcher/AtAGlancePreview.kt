package app.launcher

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.dialog.SimpleSheetDialog
import kotlinx.coroutines.launch

/**
 * Fills the at-a-glance events dialog's preview with today's remaining events (their titles, one
 * a line). Without the calendar permission nothing can be read, so the preview says there are none.
 */
class AtAGlancePreview(private val loader: CalendarAgendaLoader) : (SimpleSheetDialog, View) -> Unit {
    override fun invoke(dialog: SimpleSheetDialog, view: View) {
        val text = view.findViewById<TextView>(R.id.at_a_glance_preview_events)!!
        val context = view.context
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            text.setText(R.string.at_a_glance_preview_no_events)
            return
        }
        dialog.uiScope.launch {
            val events = loader.loadEventsForDays(1)
            text.text = if (events.isEmpty()) {
                context.getText(R.string.at_a_glance_preview_no_events)
            } else {
                events.joinToString("\n") { it.event.title }
            }
        }
    }
}
