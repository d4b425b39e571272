package dralalio.launcher.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The overscroll controller in the form the wallpaper grid takes: its layout manager is a Host whose
 * defaultScrollBy scrolls the grid itself.
 */
public final class RubberBandHelper {
    public final OverscrollController controller;

    public interface Host {
        int defaultScrollBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state);
    }

    public RubberBandHelper(RubberBandLayout rubberBandLayout) {
        this.controller = new OverscrollController(rubberBandLayout);
    }

    public int scrollBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state, Host host) {
        return controller.scrollBy(dy, recycler, state, host::defaultScrollBy);
    }

    public void onScrollStateChanged(int state) {
        controller.onScrollStateChanged(state);
    }
}
