/*
 * Keeps a list's header and footer scroll indicators in step with its position by passing the list
 * and both views to AlertController on every scroll callback.
 */
package app.launcher;

import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertController;

public final class ListScrollListener implements AbsListView.OnScrollListener {
    public final View headerView;
    public final View footerView;

    public ListScrollListener(View headerView, View footerView) {
        this.headerView = headerView;
        this.footerView = footerView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only the list and the two views are passed on; the position arguments are not used.
        AlertController.manageScrollIndicators(view, headerView, footerView);
    }

    /**
     * Left empty because indicator updates happen only in onScroll.
     */
    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
