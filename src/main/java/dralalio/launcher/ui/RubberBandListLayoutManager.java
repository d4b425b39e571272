package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear list whose vertical scrolling goes through an OverscrollController, so the scroll the
 * list cannot use stretches the rubber band layout around it.
 */
public class RubberBandListLayoutManager extends LinearLayoutManager implements OverscrollController.ScrollDelegate {
    public final OverscrollController overscrollController;

    public RubberBandListLayoutManager(Context context, OverscrollController overscrollController, int orientation) {
        super(context, orientation, false);
        this.overscrollController = overscrollController;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The controller calls back into scrollBy for the list's own part of the scroll.
        return overscrollController.scrollBy(dy, recycler, state, this);
    }

    @Override
    public int scrollBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        overscrollController.onScrollStateChanged(state);
    }
}
