/*
 * Paints one tint color over the view and changes it with animation. setShowTint runs a shared 300
 * ms animator forward or backward. setBackgroundColor either swaps the tint's RGB at once or
 * animates toward the new color, depending on whether a tint is showing.
 */
package dralalio.launcher.theming;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import common.TintAnimatorListener;
import common.TintColorListener;

public final class BackgroundTintView extends View {
    public static final Companion Companion = new Companion();
    public final ValueAnimator animator;
    public boolean tintShown;
    public int tintColor;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawColor fills the whole canvas, so the tint's alpha decides how much shows through.
        canvas.drawColor(this.tintColor);
    }

    @Override
    public void setBackgroundColor(int i) {
        // With the tint invisible or hidden, the new RGB is taken but the current alpha kept. For
        // example, tint 0x00000000 and i 0xFF336699 give 0x00336699.
        if (((this.tintColor >> 24) & 255) == 0 || !this.tintShown) {
            int alpha = ((this.tintColor >> 24) & 255);
            this.tintColor = ColorUtils.setAlphaComponent(i, alpha);
            invalidate();
            return;
        }
        // ArgbEvaluator interpolates all four channels, so the values end at i, including its
        // alpha.
        ValueAnimator animator2 = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(this.tintColor), Integer.valueOf(i));
        animator2.setDuration(300);
        animator2.addUpdateListener(new TintColorListener(0, this));
        animator2.start();
    }

    public BackgroundTintView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Animates the tint alpha from 0 up to 45% of 255.
        ValueAnimator animator2 = ValueAnimator.ofInt(new int[]{0, kotlin.math.MathKt.roundToInt(114.75)});
        animator2.setDuration(300);
        animator2.addUpdateListener(new TintAnimatorListener(0, this));
        this.animator = animator2;
    }

    public final void setShowTint(boolean z) {
        // Repeated calls with the same value do nothing, so the animator is not restarted midway.
        if (z != this.tintShown) {
            this.tintShown = z;
            ValueAnimator valueAnimator = this.animator;
            if (z) {
                valueAnimator.start();
            } else {
                // reverse plays the same 0 to 115 range backwards.
                valueAnimator.reverse();
            }
        }
    }

    public final boolean getShowTint() {
        return this.tintShown;
    }

    public static final class Companion {}
}
