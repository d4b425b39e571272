/*
 * A RecyclerView grid whose column count follows the measured width, clamped to between two and
 * five columns, where full-width items span every column. Vertical scrolling goes through an
 * OverscrollController, which calls back into scrollBy to do the real scroll, so the list and the
 * rubber-band overscroll are handled together. The column count is rechecked after each layout
 * pass and before each layout request.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ItemAdapter;
import common.ContextUtils;

import dralalio.launcher.R;

/**
 * Grid whose column count follows the width, with scrolling routed through
 * OverscrollController.
 */
public final class HomeIconPackGridLayoutManager extends GridLayoutManager implements OverscrollController.ScrollDelegate {
    public static final Companion Companion = new Companion();

    private static final int MIN_SPAN_COUNT = 2;
    private static final int MAX_SPAN_COUNT = 5;

    public final Context context;
    public final OverscrollController overscrollController;
    public int lastWidth = 0;

    private static final class IconPackSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final ItemAdapter controller;
        private final HomeIconPackGridLayoutManager layoutManager;

        IconPackSpanSizeLookup(final ItemAdapter controller, final HomeIconPackGridLayoutManager layoutManager) {
            this.controller = controller;
            this.layoutManager = layoutManager;
        }

        @Override
        public int getSpanSize(final int position) {
            // Full-width items span all columns; all other items take one.
            return controller.getItems().get(position).isFullWidth() ? layoutManager.getSpanCount() : 1;
        }
    }

    public HomeIconPackGridLayoutManager(final Context context, final OverscrollController overscrollController, final ItemAdapter controller) {
        // Starts with two columns until the first measured width is known.
        super(context, 2);
        this.context = context;
        this.overscrollController = overscrollController;
        setSpanSizeLookup(new IconPackSpanSizeLookup(controller, this));
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        updateSpanCount();
    }

    public void updateSpanCount() {
        // Recomputes only when the width changed. lastWidth caches that value, not the column count.
        int i = getWidth();
        // Before the first measure both values are 0, so the method returns early and no division
        // by a zero width happens.
        if (i == this.lastWidth) {
            return;
        }
        this.lastWidth = i;

        // For example, 1080px wide with a 160px minimum column gives 6 columns, which goes to the
        // max branch below.
        int countByWidth = (int) (getWidth() / ContextUtils.dimen(context, R.dimen.min_icon_pack_grid_column_width));
        if (countByWidth < MIN_SPAN_COUNT) {
            countByWidth = MIN_SPAN_COUNT;
        }

        if (countByWidth > MAX_SPAN_COUNT) {
            float maxColumnWidth = ContextUtils.dimen(context, R.dimen.max_icon_pack_grid_column_width);
            float columnWidth = (float) getWidth() / MAX_SPAN_COUNT;
            if (columnWidth > maxColumnWidth) {
                columnWidth = maxColumnWidth;
            }
            // With 1080px, 1080 / 5 = 216. If the max column width is 200, the count becomes 1080
            // / 200 = 5.
            countByWidth = (int) (((float) getWidth()) / columnWidth);
        }

        setSpanCount(countByWidth);
    }

    @Override
    public void requestLayout() {
        updateSpanCount();
        // Updating first lets the new span count take part in the requested layout.
        super.requestLayout();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The controller calls scrollBy below, which goes to the superclass, so this override is
        // not entered again.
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

    public static final class Companion {
    }
}
