package app.launcher

import android.app.NotificationChannel
import android.app.NotificationManager
import java.util.concurrent.CopyOnWriteArraySet

/** The id of the channel the batch summary and reminder notifications are posted on. */
const val BATCH_CHANNEL_ID = "batch_reminder"

/** The ids of the channels the launcher has created, as recorded by [registerKnownChannel]. */
val knownChannelIds: MutableSet<String> = CopyOnWriteArraySet()

/**
 * Called before the launcher creates one of its channels. Nothing in the tree shows work to do
 * here, so it does nothing.
 */
fun prepareChannels() {
}

/** The batch channel, named [name], at high importance (the summary is posted at high priority). */
fun createChannel(name: CharSequence): NotificationChannel =
    NotificationChannel(BATCH_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)

/** Records [channel] as one of the launcher's own channels. */
fun registerKnownChannel(channel: NotificationChannel) {
    knownChannelIds.add(channel.id)
}
