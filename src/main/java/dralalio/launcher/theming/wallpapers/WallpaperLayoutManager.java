/*
 * Lays out the wallpaper grid, taking its column count from a resource. Vertical scrolling goes
 * through a rubber-band helper, which receives this manager as its host and calls defaultScrollBy
 * for the grid's plain scroll. Changes of scroll state are forwarded to the same helper.
 */
package dralalio.launcher.theming.wallpapers;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.RubberBandHelper;
import dralalio.launcher.ui.RubberBandLayout;

public final class WallpaperLayoutManager extends GridLayoutManager implements RubberBandHelper.Host {
    public final RubberBandHelper rubberBand;

    public WallpaperLayoutManager(Context context, RubberBandLayout rubberBandLayout) {
        super(context, context.getResources().getInteger(R.integer.wallpaper_collection_columns));
        this.rubberBand = new RubberBandHelper(rubberBandLayout);
    }

    @Override
    public final int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The helper decides how much to scroll and returns the distance actually consumed.
        return this.rubberBand.scrollBy(i, recycler, state, this);
    }

    // Plain scrolling of the grid, without the rubber-band handling
    @Override
    public final int defaultScrollBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollVerticallyBy(i, recycler, state);
    }

    @Override
    public final void onScrollStateChanged(int i) {
        // The helper is told of every change of scroll state.
        this.rubberBand.onScrollStateChanged(i);
    }
}
