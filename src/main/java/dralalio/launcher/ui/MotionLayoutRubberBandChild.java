/*
 * MotionLayout that forwards vertical scroll its nested-scrolling children leave unconsumed to an
 * attached RubberBandLayout as overscroll, and asks it to settle when scrolling stops.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
public final class MotionLayoutRubberBandChild extends MotionLayout {

    public RubberBandLayout rubberBandLayout;
    /**
     * Set true when a type-0 nested scroll starts and false when a type-1 one stops, so deltas
     * delivered after that stop do not stretch the layout.
     */
    public boolean rubberBandEnabled = true;

    public MotionLayoutRubberBandChild(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final void onStopNestedScroll(View child, int type) {
        if (type == 1) {
            rubberBandEnabled = false;
        }

        super.onStopNestedScroll(child, type);
        RubberBandLayout layout = this.rubberBandLayout;
        // Settling to 0 is skipped while the layout's state reports it is already animating.
        if (layout != null && !layout.state.animating) {
            layout.settleOverscroll(0.0F, false);
        }

    }

    @Override
    public final void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // super runs first so MotionLayout consumes what it can; only the remaining vertical
        // delta, and only when non-zero, becomes overscroll.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (rubberBandEnabled) {
            if (dyUnconsumed != 0) {
                RubberBandLayout layout = this.rubberBandLayout;
                if (layout != null) {
                    layout.setOverscroll(dyUnconsumed);
                }

            }
        }
    }

    @Override
    public final boolean onStartNestedScroll(View child, View target, int axes, int type) {
        if (type == 0) {
            rubberBandEnabled = true;
        }

        return super.onStartNestedScroll(child, target, axes, type);
    }

    public final RubberBandLayout getRubberBandLayout() {
        return this.rubberBandLayout;
    }

    public final void setRubberBandLayout(RubberBandLayout layout) {
        this.rubberBandLayout = layout;
    }
}
