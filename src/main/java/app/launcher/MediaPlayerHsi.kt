/*
 * Keeps one home list row in step with a media session. Construction registers a controller
 * callback and an accent-colour observer and starts the first artwork load. Every change goes out
 * through callback.onStateChanged: playback state and accent colour are partial, while metadata
 * and finished artwork loads are not. The only state held here is the artwork, the large icon and
 * the accent colour; bind reads title, artist and playback state from the controller each time.
 */
package app.launcher

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import coil.ImageLoader
import coil.request.ImageRequest
import dralalio.launcher.R
import dralalio.launcher.notification.MediaSessionTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The home row that controls the playing media session: title, artist and artwork, redrawn as
 * the session's playback state, metadata or the accent colour change. [callback] is told of each
 * change; a partial change only needs the controls rebound.
 */
class MediaPlayerHsi(
    val session: MediaSessionTracker.MediaData,
    val callback: Callback,
    val homeScreen: HomeScreen,
    val scope: CoroutineScope,
    val imageLoader: ImageLoader,
    val colorSource: ColorSource,
    val analytics: Analytics,
    val preferences: SharedPreferences
) : ModelBase(HsiOrder.MEDIA_PLAYER), SortableHsi, Observer<Int> {

    val controller: MediaController = session.controller
    val token: MediaSession.Token = controller.sessionToken
    var notification: NotificationEntry = session.notif
    /**
     * Set from the metadata's art. It is cleared on a metadata change and refilled by loadArtwork.
     */
    var artwork: Drawable? = null
    var artworkJob: Job? = null
    var hasLargeIcon = false
    /**
     * Filled only when the notification's large icon was the source, so bind can prefer real
     * artwork over it.
     */
    var largeIcon: Drawable? = null
    var accentColor = 0

    val controllerCallback = object : MediaController.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackState?) {
            callback.onStateChanged(this@MediaPlayerHsi, true)
        }

        override fun onMetadataChanged(metadata: MediaMetadata?) {
            // Cleared first so the old track's cover stops showing. Until the new load ends, bind
            // falls back to largeIcon.
            artwork = null
            loadArtwork()
            callback.onStateChanged(this@MediaPlayerHsi, false)
        }
    }

    init {
        controller.registerCallback(controllerCallback)
        colorSource.colors().observeForever(this)
        loadArtwork()
    }

    /** Loads the album art of the current metadata, or the notification's large icon. */
    fun loadArtwork() {
        // Cancels any earlier load so a slower request for old metadata can't overwrite the newer
        // artwork.
        artworkJob?.cancel(null)
        val metadata = controller.metadata
        val bitmap = metadata?.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART)
            ?: metadata?.getBitmap(MediaMetadata.METADATA_KEY_ART)
        val uri = metadata?.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI)
            ?: metadata?.getString(MediaMetadata.METADATA_KEY_ART_URI)
        // Preference order is album art bitmap, art bitmap, album art URI, art URI, then the
        // notification's large icon. For example, metadata holding only an ART_URI string loads
        // that URI.
        val data: Any? = bitmap ?: uri ?: notification.androidNotification.getLargeIcon()
        // With no source the fields stay as they are (artwork is null after a metadata change) and
        // no change is reported.
        if (data == null) return
        artworkJob = scope.launch {
            val request = ImageRequest.Builder(notification.context)
                .data(if (data is Icon) data.loadDrawable(notification.context) else data)
                .build()
            // A failed or empty load changes nothing and reports nothing.
            val drawable = imageLoader.execute(request).drawable ?: return@launch
            if (data is Icon) largeIcon = drawable else artwork = drawable
            callback.onStateChanged(this@MediaPlayerHsi, false)
        }
    }

    /**
     * Called by the LiveData with each new accent colour. Only the tint changes, so the update is
     * partial.
     */
    override fun onChanged(value: Int) {
        accentColor = value
        callback.onStateChanged(this, true)
    }

    override val viewType: Int
        get() = 14

    override val isFullWidth: Boolean
        get() = true

    override fun type(): Int = HsiOrder.MEDIA_PLAYER

    override fun position(): Int = 0

    override fun bind(holder: ListItemHolder) {
        val view = holder.itemView
        val metadata = controller.metadata
        view.findViewById<TextView>(R.id.media_title)?.text =
            metadata?.getString(MediaMetadata.METADATA_KEY_TITLE)
        view.findViewById<TextView>(R.id.media_subtitle)?.text =
            metadata?.getString(MediaMetadata.METADATA_KEY_ARTIST)
        // Album or track art wins; the large icon is only the fallback.
        view.findViewById<ImageView>(R.id.media_artwork)?.setImageDrawable(artwork ?: largeIcon)
        if (holder is MediaItemHolder) {
            holder.playPauseButton.setImageDrawable(
                if (MediaSessionTracker.isPlaying(controller.playbackState)) holder.playIcon else holder.pauseIcon
            )
        }
    }

    /**
     * The buttons send the session's transport controls, as MediaSessionControls does: play/pause
     * by the playback state, skip to the next or previous item; elsewhere a click opens the session's
     * activity.
     */
    override fun onClick(event: ClickEvent, holder: ListItemHolder, view: View) {
        val controls = controller.transportControls
        when (view.id) {
            R.id.action_play ->
                if (MediaSessionTracker.isPlaying(controller.playbackState)) controls.pause() else controls.play()
            R.id.action_skip_next -> controls.skipToNext()
            R.id.action_skip_previous -> controls.skipToPrevious()
            else -> {
                analytics.logEvent("media_player_open")
                // With no session activity, the click only logs the event.
                controller.sessionActivity?.send()
            }
        }
    }

    /**
     * The title, artist and playback state are not compared. Only the session token and the two
     * drawables decide sameness beyond the base flags.
     */
    override fun isSameContent(other: ModelBase): Boolean =
        other is MediaPlayerHsi && super.isSameContent(other) && token == other.token &&
            artwork == other.artwork && largeIcon == other.largeIcon

    /** The accent colour the player is tinted with. */
    interface ColorSource {
        fun colors(): LiveData<Int>
    }

    interface Callback {
        fun onStateChanged(player: MediaPlayerHsi, partial: Boolean)
    }
}
