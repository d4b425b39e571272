package common

import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.ui.ElasticDragDismissFrameLayout
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.MaxLinearLayout

/** The pager of the home activity, built in onCreate with its settings and kept by the activity. */
class PagerController(val activity: HomeActivity, val settings: PagerSettings) {
    /** Set while a dialog of the pager is shown, so the pager opens none of its own. */
    var suppressAutoDialog: Boolean = false

    /** The notification list dialog's views, inflated over the activity's content on first use. */
    val dialogContainer: ViewGroup by lazy {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        (activity.layoutInflater.inflate(R.layout.notification_list_dialog, content, false) as ViewGroup)
            .also { content.addView(it) }
    }

    val contentLayout: MaxLinearLayout
        get() = dialogContainer.findViewById(R.id.reply_box)

    val dragLayout: ElasticDragDismissFrameLayout
        get() = dialogContainer.findViewById(R.id.notification_list_drag_layout)

    val recyclerView: RecyclerView
        get() = dialogContainer.findViewById(R.id.notification_list_recycler)

    val replyEditText: EditText
        get() = dialogContainer.findViewById(R.id.notification_list_reply_text)
}
