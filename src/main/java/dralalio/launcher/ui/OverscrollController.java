/*
 * Splits each vertical scroll between a RecyclerView layout manager and a RubberBandLayout. The
 * list scrolls first, and any part it can't use becomes overscroll on the layout. Opposite scroll
 * then pulls that overscroll back before the list moves again. When scrolling goes idle, the
 * overscroll is cleared and the layout settles unless a gesture is still in progress.
 */
package dralalio.launcher.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class OverscrollController {
    public final RubberBandLayout rubberBandLayout;
    public int overscrollRemainder = 0;
    public int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    public OverscrollListener listener;

    public interface OverscrollListener {
        void onOverscroll(boolean isTop);
        void onOverscrollReset();
    }

    public OverscrollController(RubberBandLayout rubberBandLayout) {
        this.rubberBandLayout = rubberBandLayout;
    }

    public int scrollBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state, ScrollDelegate delegate) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // An idle scroll state, such as a programmatic scroll, bypasses overscroll handling
            // altogether.
            return delegate.scrollBy(dy, recycler, state);
        }

        // While the layout is overscrolled against the last unconsumed direction, the scroll goes to the layout
        boolean resetOverscroll = overscrollRemainder != 0 && rubberBandLayout.getOverscroll() != 0f &&
                !((overscrollRemainder < 0 && rubberBandLayout.getOverscroll() < 0) || (overscrollRemainder > 0 && rubberBandLayout.getOverscroll() >= 0));

        int scrolled;
        if (resetOverscroll) {
            rubberBandLayout.setOverscroll(dy);
            // Scrolling the list by 0 keeps items still while the layout gives back its
            // overscroll.
            scrolled = delegate.scrollBy(0, recycler, state);
        } else {
            scrolled = delegate.scrollBy(dy, recycler, state);
            // For example, dy 30 with only 10 scrolled leaves 20 unconsumed. A negative remainder
            // reports the top edge.
            overscrollRemainder = dy - scrolled;
            if (overscrollRemainder != 0) {
                if (listener != null) {
                    listener.onOverscroll(overscrollRemainder < 0);
                }
                rubberBandLayout.setOverscroll(dy);
            }
        }

        return scrolled;
    }

    public void onScrollStateChanged(int state) {
        scrollState = state;
        if (state == RecyclerView.SCROLL_STATE_IDLE && overscrollRemainder != 0) {
            overscrollRemainder = 0;
            if (listener != null) {
                listener.onOverscrollReset();
            }
            // During a gesture the layout keeps its overscroll, and settling waits for the gesture
            // to end.
            if (!rubberBandLayout.gestureState.inProgress) {
                rubberBandLayout.settleOverscroll(0f, false);
            }
        }
    }

    public interface ScrollDelegate {
        int scrollBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state);
    }
}
