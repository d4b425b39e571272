package dralalio.launcher.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * A frame that stretches its content like a rubber band when the list inside it is scrolled past
 * an end: the scroll it is given moves the children, damped, and they spring back to rest when the
 * finger is lifted or the list stops scrolling.
 */
public class RubberBandLayout extends FrameLayout {
    /** Share of a scroll that moves the content while it is overscrolled. */
    private static final float DAMPING = 0.4f;
    private static final long SETTLE_MS = 250L;

    /** Whether a touch gesture on this layout is in progress (finger down). */
    public static final class GestureState {
        public boolean inProgress;
    }

    public final GestureState gestureState = new GestureState();

    /** Whether the content is springing back to rest (the settle animation runs). */
    public static final class State {
        public boolean animating;
    }

    public final State state = new State();

    /** Overscroll in pixels: negative past the top, positive past the bottom. */
    private float overscroll;
    private ValueAnimator settleAnimator;

    public RubberBandLayout(Context context) {
        this(context, null);
    }

    public RubberBandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RubberBandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getOverscroll() {
        return overscroll;
    }

    /**
     * Takes a scroll of dy pixels that the content could not use: the content moves by a damped
     * share of it. A scroll back towards rest stops at rest rather than crossing it.
     */
    public void setOverscroll(int dy) {
        cancelSettle();
        float next = overscroll + dy * DAMPING;
        if ((overscroll < 0f && next > 0f) || (overscroll > 0f && next < 0f)) {
            next = 0f;
        }
        applyOverscroll(next);
    }

    /**
     * Brings the overscroll to target: at once when immediate is true, else with a short
     * decelerating animation.
     */
    public void settleOverscroll(float target, boolean immediate) {
        cancelSettle();
        if (immediate || overscroll == target) {
            applyOverscroll(target);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(overscroll, target);
        animator.setDuration(SETTLE_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> applyOverscroll((Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                state.animating = false;
            }
        });
        settleAnimator = animator;
        state.animating = true;
        animator.start();
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            settleAnimator.cancel();
            settleAnimator = null;
            state.animating = false;
        }
    }

    private void applyOverscroll(float value) {
        overscroll = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setTranslationY(-value);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gestureState.inProgress = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                gestureState.inProgress = false;
                if (overscroll != 0f) {
                    settleOverscroll(0f, false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
