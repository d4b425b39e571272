/*
 * Animates a countdown label: each frame fades it in by the animated fraction, calls
 * host.feedback.perform at each 2% step, and shows that share of durationMillis as hours:minutes.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

public final class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView view;
    public final CountdownState state;
    public final StatsStore host;
    public final DayHolder counter;
    public final long durationMillis;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float fraction = valueAnimator.getAnimatedFraction();
        TextView labelView = this.view;
        labelView.setAlpha(fraction);
        CountdownState state = this.state;
        // At most one step fires per frame: fraction 0.09 over threshold 0.06 fires once, raising
        // the threshold to 0.08 for the next frame.
        if (fraction >= state.value) {
            this.host.feedback.perform(labelView);
            this.counter.value++;
            state.value = 0.02f * this.counter.value;
        }
        long elapsedMillis = (long) (this.durationMillis * fraction);
        // Minutes wrap at 60 while hours do not: 5,400,000 ms at fraction 1 gives 1 hour and 90 %
        // 60 = 30 minutes, shown as 1:30.
        long minutes = elapsedMillis / 60000 % 60;
        long hours = elapsedMillis / 3600000;
        labelView.setText(String.format(Locale.getDefault(), "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes)}, 2)));
    }

    public CountdownUpdateListener(TextView labelView, CountdownState state, StatsStore eventHost, DayHolder counter, long durationMillis) {
        this.view = labelView;
        this.state = state;
        this.host = eventHost;
        this.counter = counter;
        this.durationMillis = durationMillis;
    }
}
