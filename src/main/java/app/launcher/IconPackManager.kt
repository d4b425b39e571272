package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Vibrator
import android.os.VibrationEffect

/**
 * Haptic feedback for the home list: a short tick when an icon is picked up.
 */
class IconPackManager(context: Context, prefs: SharedPreferences, flags: FeatureFlags) : ChangeListener {
    private val vibrator: Vibrator? = context.getSystemService(Vibrator::class.java)

    /** An icon was picked up for a drag. */
    fun onAttach() {
        val vibrator = vibrator ?: return
        if (!vibrator.hasVibrator()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
        } else {
            vibrator.vibrate(VibrationEffect.createOneShot(TICK_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /** A home-screen swipe gesture completed (ShadeGestureHandler's feedback): the same tick. */
    override fun onChange() = onAttach()

    /** A short buzz, as for a hit in the arcade game. */
    fun pulse() {
        val vibrator = vibrator ?: return
        if (!vibrator.hasVibrator()) {
            return
        }
        vibrator.vibrate(VibrationEffect.createOneShot(PULSE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    private companion object {
        const val PULSE_MILLIS = 20L
        const val TICK_MILLIS = 10L
    }
}
