/*
 * Opens the easter-egg dialog, reusing the SoundHolder kept on the host or creating one. It
 * dispatches a tracker event when the dialog reports that the arcade game started and the game is
 * allowed.
 */
package app.launcher

import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class EasterEggChecker(
    private val host: FabIconController,
    private val holder: FloatingActionButton,
    private val config: ScreenInfo,
    private val clipData: AnchorView,
    private val layoutParams: Float
) {

    suspend fun check() {
        // SoundHolder is built on the IO dispatcher only when the host has none, and storing it
        // back lets later checks reuse it.
        val soundHolder = host.wakeLock ?: withContext(Dispatchers.IO) {
            SoundHolder(host.context)
        }
        host.wakeLock = soundHolder

        // Only a value equal to true disables the game; null or any other value leaves it allowed.
        val disallowArcade = host.remoteConfig.getValue("disallow_arcade_game") == true
        val dialog = EasterEggDialog(
            layoutParams,
            host.preferences,
            soundHolder,
            config,
            host.providerFactory,
            clipData,
            host.dispatcher,
            holder,
            !disallowArcade
        )
        // The dialog reports whether the arcade game was started
        if (coroutineScope { dialog.show() }) {
            if (!disallowArcade) {
                host.iconFactory.tracker.dispatch(UiAction.START_EASTER_EGG_2023)
                return
            } else {
                throw IllegalStateException("Check failed.")
            }
        }
    }
}
