package app.launcher

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationSettingsView
import org.koin.core.context.GlobalContext

/**
 * The notification dot and preview of an app's row (the all-apps rows and the home favourites): the
 * newest notification of the row's app that the connected listener holds. A tap on the preview opens
 * the notification's content, a tap on one of its actions sends that action (NotificationClickListener),
 * and a swipe of the row to the start dismisses the notification through the listener.
 */
object NotificationPreview {

    private fun settings(): NotificationSettingsView = GlobalContext.get().get()

    @JvmStatic
    fun bind(item: ItemInfo, holder: ContentHolder) {
        val settings = settings()
        val entry = settings.findRecord(item)
        val root = holder.itemView
        root.requireViewById<View>(R.id.notification_dot).visibility = if (entry != null) View.VISIBLE else View.GONE
        val actions = root.requireViewById<ViewGroup>(R.id.notification_actions)
        actions.removeAllViews()
        if (entry == null) {
            holder.subtitleView.visibility = View.GONE
            holder.bodyView.visibility = View.GONE
            holder.textView.visibility = View.GONE
            holder.contentView.setOnClickListener(null)
            holder.contentView.isClickable = false
            return
        }
        entry.bindContent(item, holder, true)
        holder.contentView.setOnClickListener { view -> entry.launchContent(settings, view) }
        val renderData = entry.renderData
        for (action in entry.androidNotification.actions.orEmpty()) {
            val button = TextView(root.context)
            button.text = action.title
            val key = action.remoteInputs?.firstOrNull()?.resultKey
            button.setOnClickListener(NotificationClickListener(entry, settings, renderData, NotificationAction(key, action.actionIntent)))
            actions.addView(button)
        }
    }

    /** A swipe of [item]'s row to the start dismisses its notification; true when it had one to dismiss. */
    @JvmStatic
    fun dismiss(item: ItemInfo, direction: Int): Boolean {
        if (direction != ItemTouchHelper.START) return false
        val settings = settings()
        return settings.findRecord(item)?.dismiss(settings) ?: false
    }
}
