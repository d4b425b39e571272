package app.launcher

import android.content.SharedPreferences
import coil.ImageLoader
import kotlinx.coroutines.CoroutineScope

/** What the home page's media player row needs. */
class MediaPlayerDeps(
    val scope: CoroutineScope,
    val imageLoader: ImageLoader,
    val palette: MediaPlayerHsi.ColorSource,
    val analytics: Analytics,
    val preferences: SharedPreferences
)
