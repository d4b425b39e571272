package app.launcher

import android.app.Notification
import android.content.Context

/**
 * Builds a notification on channel [channelId]. Fields set directly on [notification] (its icon,
 * its `when`) and the flags set with [setFlag] are carried into the built notification.
 */
class NotificationBuilder(context: Context, channelId: String) {
    private val builder = Notification.Builder(context, channelId)

    /** The notification being built, for the fields the builder has no setter for here. */
    val notification = Notification()

    var priority: Int = Notification.PRIORITY_DEFAULT

    var category: String? = null

    var visibility: Int = Notification.VISIBILITY_PRIVATE

    var color: Int = Notification.COLOR_DEFAULT

    fun setContentTitle(title: CharSequence?): NotificationBuilder = apply { builder.setContentTitle(title) }

    fun setContentText(text: CharSequence?): NotificationBuilder = apply { builder.setContentText(text) }

    fun setOngoing(ongoing: Boolean): NotificationBuilder = apply { setFlag(Notification.FLAG_ONGOING_EVENT, ongoing) }

    fun setContentIntent(intent: android.app.PendingIntent?): NotificationBuilder = apply { builder.setContentIntent(intent) }

    fun setGroupSummary(summary: Boolean): NotificationBuilder = apply { builder.setGroupSummary(summary) }

    fun setShowWhen(show: Boolean): NotificationBuilder = apply { builder.setShowWhen(show) }

    fun setFlag(mask: Int, value: Boolean): NotificationBuilder = apply {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun build(): Notification {
        @Suppress("DEPRECATION")
        builder.setSmallIcon(notification.icon)
            .setWhen(notification.`when`)
            .setPriority(priority)
            .setCategory(category)
            .setVisibility(visibility)
            .setColor(color)
        val built = builder.build()
        built.flags = built.flags or notification.flags
        return built
    }

    companion object {
        private const val MAX_TEXT_LENGTH = 5 * 1024

        /** [text] cut to the length a notification keeps, or null. */
        @JvmStatic
        fun text(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_TEXT_LENGTH) text.subSequence(0, MAX_TEXT_LENGTH) else text
    }
}
