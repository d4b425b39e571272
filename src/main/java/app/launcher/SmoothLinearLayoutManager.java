/*
 * A non-reversed LinearLayoutManager whose smoothScrollToPosition runs a PositionSmoothScroller
 * aimed at the target position, so it scrolls at that scroller's fixed 100 ms-per-inch speed.
 */
package app.launcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothLinearLayoutManager extends LinearLayoutManager
{
	public SmoothLinearLayoutManager(int orientation)
	{
		super(null, orientation, false);
	}

	@Override
	public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
			int position)
	{
		RecyclerView.SmoothScroller smoothScroller = new PositionSmoothScroller(recyclerView.getContext());
		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}
}
