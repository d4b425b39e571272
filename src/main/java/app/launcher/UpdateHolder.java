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
 * the adapter's changes, as the row's width then changes too. The calendar dialog's hourly strip takes it the same
 * way (its hourly adapter, and its task scope in place of the callbacks).
 */
public final class UpdateHolder extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final RecyclerView.Adapter<?> adapter;
    public final Object callbacks;
    public final RubberBandLayout container;
    public final View scrollHint;
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public UpdateHolder(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, Object callbacks,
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
