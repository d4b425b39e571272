package app.launcher;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.RubberBandLayout;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Ties a tile sheet's horizontal row together: the recycler view shows the tile adapter, and the
 * scroll hint shows while more tiles lie past the row's end. AdapterObserver flushes it in [scope] a while after
 * the adapter's changes, as the row's width then changes too.
 */
public final class UpdateHolder extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final IconAdapter adapter;
    public final BaseCallbacks callbacks;
    public final RubberBandLayout container;
    public final View scrollHint;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public UpdateHolder(RecyclerView recyclerView, IconAdapter adapter, BaseCallbacks callbacks,
            RubberBandLayout container, View scrollHint) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.callbacks = callbacks;
        this.container = container;
        this.scrollHint = scrollHint;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(this);
        updateHint();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        updateHint();
    }

    public void flush() {
        updateHint();
    }

    private void updateHint() {
        scrollHint.setVisibility(recyclerView.canScrollHorizontally(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
