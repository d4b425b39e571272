/*
 * Loads a notification's large icon off the main thread and hands the chosen artwork to a holder.
 * It runs as a suspend function of a coroutine scope. invoke calls loadIcon, which reads the icon
 * on Dispatchers.IO. Only if the scope is still active does it record the icon on targetView and
 * set the artwork.
 */
package app.launcher

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class IconLoader2(
    private val targetView: MediaSessionControls,
    private val drawableSetter: MediaItemHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadIcon()

    suspend fun CoroutineScope.loadIcon() {
        val sessionHelper = targetView.helper
        // Yields null below API 23, where no large icon is read.
        val defaultIconDeferred: Drawable? = withContext(Dispatchers.IO) {
            if (SdkLevels.atLeastApi23) {
                sessionHelper.androidNotification.getLargeIcon()?.loadDrawable(sessionHelper.context)
            } else {
                null
            }
        }

        // Once the scope is cancelled, no view state is written.
        if (isActive) {
            targetView.defaultArtwork = defaultIconDeferred
            targetView.useLargeIcon = false
            targetView.artworkJob = null
            val overrideIcon = targetView.artwork

            // Preference order is artwork already set on the view, then the loaded icon, then a
            // newly created default.
            val displayIcon = if (overrideIcon != null) {
                overrideIcon
            } else if (defaultIconDeferred != null) {
                defaultIconDeferred
            } else {
                targetView.createDefaultArtwork()
            }

            drawableSetter.setArtwork(displayIcon, true)
        }
    }
}
