/*
 * Forwards seek bar changes to a two-argument callback: user drags report each progress value with
 * false, and releasing the thumb reports the final progress with true.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.widget.SeekBar;

public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final Function2<Integer, Boolean, Unit> listener;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls arrive with fromUser false and are ignored.
        if (fromUser) {
            this.listener.invoke(progress, false);
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.listener.invoke(seekBar.getProgress(), true);
    }

    public SeekBarProgressListener(ProgressChangeCallback listener) {
        this.listener = listener;
    }
}
