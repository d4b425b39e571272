package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;

/**
 * Ties a horizontal row's nested list to its adapter: a horizontal layout, the adapter, and the
 * scroll hint, which goes once the row is scrolled.
 */
public final class UpdateHolder {
    public final RecyclerView recyclerView;

    public UpdateHolder(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, Object scope, RubberBandLayout layout, View scrollHint) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        if (scrollHint != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (dx != 0) scrollHint.setVisibility(View.GONE);
                }
            });
        }
    }
}
