/*
 * A fixed two-column RecyclerView grid in which full-width items take both columns and all other
 * items take one. Vertical scrolling goes through an OverscrollController, which calls back into
 * scrollBy for the real list scroll, and scroll-state changes are passed to the controller so it
 * can settle any overscroll.
 */
package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ItemAdapter;

public final class HomeTabletGridLayoutManager extends GridLayoutManager implements OverscrollController.ScrollDelegate {
    public static final Companion Companion = new Companion();

    public final OverscrollController overscrollController;

    private static final class TabletSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final ItemAdapter controller;

        TabletSpanSizeLookup(final ItemAdapter controller) {
            this.controller = controller;
        }

        @Override
        public int getSpanSize(final int position) {
            // Two is the fixed span count set in the constructor, so a full-width item fills the
            // row.
            return controller.getItems().get(position).isFullWidth() ? 2 : 1;
        }
    }

    public HomeTabletGridLayoutManager(final Context context, final OverscrollController overscrollController, final ItemAdapter controller) {
        super(context, 2);
        this.overscrollController = overscrollController;
        setSpanSizeLookup(new TabletSpanSizeLookup(controller));
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The controller decides how much of dy the list scrolls and how much goes to rubber-band
        // overscroll.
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
