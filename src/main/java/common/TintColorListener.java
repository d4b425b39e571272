package common;

import android.animation.ValueAnimator;

import androidx.core.graphics.ColorUtils;

import dralalio.launcher.theming.BackgroundTintView;

/**
 * Update listener of the tint crossfade: moves the tint's RGB to the animated colour and keeps the
 * alpha the fade animator set.
 */
public final class TintColorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final BackgroundTintView view;

    public TintColorListener(int kind, BackgroundTintView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int color = (Integer) animation.getAnimatedValue();
        int alpha = (view.tintColor >> 24) & 255;
        view.tintColor = ColorUtils.setAlphaComponent(color, alpha);
        view.invalidate();
    }
}
