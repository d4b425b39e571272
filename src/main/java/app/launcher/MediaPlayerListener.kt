package app.launcher

/** Hears when the home page's media player row appears or goes. */
interface MediaPlayerListener {
    fun onMediaPlayerVisibilityChanged(visible: Boolean)
}
