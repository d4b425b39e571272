package app.launcher

import android.app.AlertDialog
import android.content.SharedPreferences
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The floating button's easter egg (EasterEggChecker): plays its sound and shows a dialog on the
 * button's activity that, where [offerArcade] is set, offers the arcade game. [show] returns
 * whether the player started it.
 */
class EasterEggDialog(
    scale: Float,
    prefs: SharedPreferences,
    private val sound: SoundHolder,
    screen: ScreenInfo,
    fonts: FontManager,
    anchor: AnchorView,
    private val haptics: IconPackManager,
    private val button: FloatingActionButton,
    private val offerArcade: Boolean,
) {
    suspend fun show(): Boolean = suspendCancellableCoroutine { continuation ->
        playSound(sound)
        haptics.pulse()
        val builder = AlertDialog.Builder(button.context)
            .setTitle(R.string.easter_egg_title)
            .setNegativeButton(R.string.button_okay, null)
            .setOnDismissListener { if (continuation.isActive) continuation.resume(false) }
        if (offerArcade) {
            builder.setPositiveButton(R.string.easter_egg_play) { _, _ -> continuation.resume(true) }
        }
        val dialog = builder.show()
        continuation.invokeOnCancellation { dialog.dismiss() }
    }
}
