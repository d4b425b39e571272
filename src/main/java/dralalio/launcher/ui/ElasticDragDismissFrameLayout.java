/*
 * A vertically draggable container that follows drags from its own touch events or from nested
 * scrolling children. It tracks a signed drag offset and turns it into a damped upward or downward
 * translation, with optional scaling. On release it either tells listeners to dismiss or springs
 * back. Drag state is shared by the touch path and the nested-scroll path, and isNestedScrolling
 * keeps the touch path from also releasing while a nested scroll is active.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.launcher.ResourceIds;
import app.launcher.ViewAnimations;

import java.util.ArrayList;
import java.util.Iterator;

public final class ElasticDragDismissFrameLayout extends FrameLayout {
    /**
     * Platform touch slop in pixels; a touch drag only counts as a drag once the finger has moved
     * further than this.
     */
    public final float touchSlop;
    public final ArrayList listeners = new ArrayList();
    /**
     * Offset at which release means dismiss. It stays Float.MAX_VALUE when no distance or fraction
     * attribute is given, so progress stays near zero and a drag never dismisses.
     */
    public float dismissDistance = Float.MAX_VALUE;
    public float dismissFraction = -1.0f;
    public boolean scaleContent;
    public float minScale = 1.0f;
    public float dragFactor = 0.8f;
    public boolean isDragging;
    public float downY;
    /**
     * Signed drag offset in pixels, taken as down Y minus current Y for touch or summed nested dy.
     * It is negative when the finger moves down.
     */
    public float dragOffset;
    /**
     * Set by the first drag movement, which also picks the drag direction. These two flags are
     * never both true.
     */
    public boolean isDismissingUp;
    public boolean isDismissingDown;
    public boolean isNestedScrolling;
    public int lastAction;

    public interface DragDismissListener {
        void onDragProgress();

        void onDismiss();
    }

    /** A listener told when a drag starts; progress and dismissal are left to the layout's other listeners. */
    public interface DragListener extends DragDismissListener {
        void onDragStarted();

        @Override
        default void onDragProgress() {
        }

        @Override
        default void onDismiss() {
        }
    }

    public ElasticDragDismissFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0, 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = getContext().obtainStyledAttributes(attrs, ResourceIds.elasticDragDismissLayout, 0, 0);
        // An explicit distance in attribute 0 wins over a fraction in attribute 1.
        if (a.hasValue(0)) {
            dismissDistance = (float) a.getDimensionPixelSize(0, 0);
        } else if (a.hasValue(1)) {
            dismissFraction = a.getFloat(1, -1f);
        }
        if (a.hasValue(2)) {
            minScale = a.getFloat(2, 1.0f);
            // Scaling is enabled only when a minimum scale other than 1 is given.
            scaleContent = minScale != 1.0f;
        }
        if (a.hasValue(3)) {
            dragFactor = a.getFloat(3, 0.8f);
        }
        a.recycle();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        float f = dismissFraction;
        // For example, a fraction of 0.5 on a 1000px-tall layout gives a dismiss distance of
        // 500px.
        if (f > 0) {
            dismissDistance = f * ((float) height);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        isNestedScrolling = true;
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        applyDragDelta(dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Only takes scroll that moves back toward zero while a drag is active, before the child
        // can scroll. For example, a drag with isDismissingUp set gives a negative offset, so a
        // positive dy is consumed here.
        if ((!isDismissingUp || dy <= 0) && (!isDismissingDown || dy >= 0)) {
            return;
        }
        applyDragDelta(dy);
        consumed[1] = dy;
    }

    @Override
    public void onStopNestedScroll(View child) {
        isNestedScrolling = false;
        releaseDrag();
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        final int action = ev.getAction();
        lastAction = action;
        if (action != MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_DOWN) {
                downY = ev.getY();
            } else {
                if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !isNestedScrolling && isDragging) {
                    // Returning true intercepts the up or cancel, so children don't get it after a
                    // drag.
                    releaseDrag();
                    isDragging = false;
                    return true;
                }
            }
        } else if (!isNestedScrolling) {
            float eventOffset = downY - ev.getY();

            if (isDragging || eventOffset > touchSlop || eventOffset < -touchSlop) {
                isDragging = true;
            }
            // The delta is taken against the stored offset, so afterwards dragOffset equals
            // eventOffset.
            float delta = eventOffset - dragOffset;

            dragOffset += delta;

            if (delta < 0 && !isDismissingDown && !isDismissingUp) {
                isDismissingUp = true;
                if (scaleContent) {
                    // Pivots at the bottom so the content shrinks toward the bottom edge during a
                    // downward finger drag.
                    setPivotY((float) getHeight());
                }
            } else if (delta > 0 && !isDismissingUp && !isDismissingDown) {
                isDismissingDown = true;
                if (scaleContent) {
                    setPivotY(0.0f);
                }
            }
            updateTranslation();
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void applyDragDelta(final int dy) {
        if (dy == 0) {
            return;
        }
        dragOffset += dy;
        if (dy < 0 && !isDismissingDown && !isDismissingUp) {
            isDismissingUp = true;
            if (scaleContent) {
                setPivotY((float) getHeight());
            }
        } else if (dy > 0 && !isDismissingUp && !isDismissingDown) {
            isDismissingDown = true;
            if (scaleContent) {
                setPivotY(0.0f);
            }
        }
        updateTranslation();
    }

    public void updateTranslation() {
        // Log damping: with dismissDistance 100 and dragOffset -100, progress is log10(2) ≈ 0.301.
        // The translation is then 100 × 0.301 × 0.8 ≈ 24px, and with minScale 0.9 the scale is 1 −
        // 0.1 × 0.301 ≈ 0.97.
        float progress = (float) Math.log10(1.0d + (Math.abs(dragOffset) / dismissDistance));
        float progressTranslationY = ((dismissDistance * progress) * dragFactor) * (isDismissingDown ? -1.0f : 1.0f);
        setTranslationY(progressTranslationY);

        if (scaleContent) {
            float progressScale = 1.0f - ((1.0f - minScale) * progress);
            setScaleX(progressScale);
            setScaleY(progressScale);
        }

        // Once the offset crosses back past zero, the drag resets so that a reversed drag can
        // start fresh in the other direction.
        if ((isDismissingUp && dragOffset >= 0.0f) || (isDismissingDown && dragOffset <= 0.0f)) {
            dragOffset = 0.0f;
            isDismissingDown = false;
            isDismissingUp = false;

            setTranslationY(0.0f);
            setScaleX(1.0f);
            setScaleY(1.0f);

            progress = 0.0f;
            progressTranslationY = 0.0f;
        }

        float signedProgressFraction = Math.abs(dragOffset) / dismissDistance;
        dispatchDragProgress(progress, progressTranslationY, signedProgressFraction > 1.0f ? 1.0f : signedProgressFraction, dragOffset);
    }

    public void releaseDrag() {
        // Past the threshold, listeners get onDismiss and the translation and drag state are left
        // as they are.
        if (Math.abs(dragOffset) >= dismissDistance) {
            if (!listeners.isEmpty()) {
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ((DragDismissListener) it.next()).onDismiss();
                }
                return;
            }
            return;
        }
        // A release straight after a down snaps back at once; otherwise it animates back over
        // 200ms.
        if (lastAction == MotionEvent.ACTION_DOWN) {
            setTranslationY(0.0f);
            setScaleX(1.0f);
            setScaleY(1.0f);
        } else {
            animate().translationY(0.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200L).setInterpolator(ViewAnimations.defaultInterpolator).setListener(null).start();
        }
        dragOffset = 0.0f;
        isDismissingDown = false;
        isDismissingUp = false;
        dispatchDragProgress(0.0f, 0.0f, 0.0f, 0.0f);
    }

    public void dispatchDragProgress(final float progress, final float translation, final float fraction, final float dragDistance) {
        if (!listeners.isEmpty()) {
            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((DragDismissListener) it.next()).onDragProgress();
            }
        }
    }
}
