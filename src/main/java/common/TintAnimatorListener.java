/*
 * Each frame of a fade animation replaces only the alpha byte of the tint view's colour with the
 * animated value and redraws the view.
 */
package common;

import android.animation.ValueAnimator;

import androidx.core.graphics.ColorUtils;

import dralalio.launcher.theming.BackgroundTintView;

/**
 * Update listener of the tint fade: sets the animated alpha on the tint colour.
 */
public final class TintAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final BackgroundTintView view;

    public TintAnimatorListener(int kind, BackgroundTintView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield Integers, as ValueAnimator.ofInt does, and the value should stay
        // within 0 to 255.
        int alpha = (Integer) animation.getAnimatedValue();
        // Only the alpha changes and RGB is kept: 0xFF336699 at alpha 128 becomes 0x80336699.
        view.tintColor = ColorUtils.setAlphaComponent(view.tintColor, alpha);
        // Redraws the view so the new tint shows on this frame.
        view.invalidate();
    }
}
