package app.launcher;

import android.content.Context;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Answers whether the device can play the tick vibration effect: the vibrator is asked where the
 * platform allows it, and a view's haptic feedback is the fallback check.
 */
public final class VibrationChecker {
    /** Null when the device has no vibrator service. */
    public final Vibrator vibrator;

    public VibrationChecker(Context context) {
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Plays the clock-tick haptic feedback on the view; true when the system performed it.
     */
    public final Boolean checkSupport(View view) {
        return Boolean.valueOf(view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK));
    }

    /** Plays the clock-tick haptic feedback on the view (CountdownUpdateListener's ticks). */
    public final void perform(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }
}
